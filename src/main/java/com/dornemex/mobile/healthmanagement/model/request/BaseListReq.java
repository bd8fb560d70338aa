/*
 * Adds paging and a search keyword to the BaseReq fields; list requests such as HospitalListReq
 * extend it.
 */
package com.dornemex.mobile.healthmanagement.model.request;

/**
 * Paging and keyword of a list request; page starts at 1.
 */
public class BaseListReq extends BaseReq {
    /**
     * Boxed, so an unset page or page size stays null instead of becoming 0.
     */
    private Integer page;
    private Integer pageSize;
    private String keyword;

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
