/*
 * Wraps the history list in a single object; the list is null until setSearchInfoList is called.
 */
package com.dornemex.mobile.healthmanagement.model.dto;

import java.util.List;

/**
 * The stored search history, newest keyword first.
 */
public class SearchInfoList {
    private List<SearchInfo> searchInfoList;

    public List<SearchInfo> getSearchInfoList() {
        return searchInfoList;
    }

    public void setSearchInfoList(List<SearchInfo> searchInfoList) {
        this.searchInfoList = searchInfoList;
    }
}
