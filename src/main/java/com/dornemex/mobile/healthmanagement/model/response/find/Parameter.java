/*
 * Wraps a single url string from a response; it is null until set.
 */
package com.dornemex.mobile.healthmanagement.model.response.find;

public class Parameter {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
