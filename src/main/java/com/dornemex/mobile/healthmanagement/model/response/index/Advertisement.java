/*
 * Pairs the picture address of an advertisement with the address it links to; both are plain
 * strings, null until set.
 */
package com.dornemex.mobile.healthmanagement.model.response.index;

public class Advertisement {
    private String adPicUrl;
    private String adUrl;

    public String getAdPicUrl() {
        return adPicUrl;
    }

    public void setAdPicUrl(String adPicUrl) {
        this.adPicUrl = adPicUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }
}
