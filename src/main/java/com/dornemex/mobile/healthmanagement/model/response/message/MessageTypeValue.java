/*
 * Pairs a page name with a TypeValue params object. Both fields start null, and the setters store
 * whatever they are given.
 */
package com.dornemex.mobile.healthmanagement.model.response.message;

public class MessageTypeValue {

    private String pageName;
    private TypeValue params;

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public TypeValue getParams() {
        return params;
    }

    public void setParams(TypeValue params) {
        this.params = params;
    }

}
