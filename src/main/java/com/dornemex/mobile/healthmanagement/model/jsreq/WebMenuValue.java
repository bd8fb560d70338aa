/*
 * Carries a page name and a ShareContent as that page's parameters, so a menu entry's parameters
 * take the same shape as share content.
 */
package com.dornemex.mobile.healthmanagement.model.jsreq;

import com.dornemex.mobile.healthmanagement.widget.share.ShareContent;

/**
 * Value of a web menu entry: the page it opens and that page's parameters.
 */
public class WebMenuValue {
    private String pageName;
    private ShareContent param;

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public ShareContent getParam() {
        return param;
    }

    public void setParam(ShareContent param) {
        this.param = param;
    }
}
