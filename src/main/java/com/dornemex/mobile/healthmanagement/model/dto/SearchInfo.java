/*
 * Row of the search history list, either a keyword entry or a header; isHeader decides whether
 * keyword or headerTitle is the one to read.
 */
package com.dornemex.mobile.healthmanagement.model.dto;

/**
 * One entry of the search history; a header entry carries only its title.
 */
public class SearchInfo {
    private String keyword;
    private String headerTitle;
    /**
     * The flag defaults to false, so an entry counts as a keyword unless setHeader(true) is
     * called.
     */
    private boolean isHeader;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }
}
