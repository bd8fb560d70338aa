/*
 * Holds region configuration: a super tenant id, base addresses for API, web, region and resource
 * requests, and a list of region functions. Every field has a built-in default, so a fresh
 * instance is usable before any setter runs, and the list starts empty rather than null. Setters
 * replace values outright and can set them to null.
 */
package com.dornemex.mobile.healthmanagement.model.response.function;

import java.util.ArrayList;
import java.util.List;

public class FunctionConfig {
    //超级租户id
    private String superRegionTenantId = "00229";
    //API地址
    private String apiUrl = "http://api.app.example/portal-web/";
    //WEB地址
    private String webUrl = "http://api.app.example/portal-web/";
    //区域地址
    private String regionUrl = "http://region.app.example/patient-web/";
    //资源地址(图片路径
    private String resourceUrl = "http://images.app.example/";
    //功能配置列表
    private List<RegionFunction> functions = new ArrayList<>();

    public String getSuperRegionTenantId() {
        return superRegionTenantId;
    }

    public void setSuperRegionTenantId(String superRegionTenantId) {
        this.superRegionTenantId = superRegionTenantId;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }


    public String getRegionUrl() {
        return regionUrl;
    }

    public void setRegionUrl(String regionUrl) {
        this.regionUrl = regionUrl;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    /**
     * Returns the live list, so adding to it changes this config directly.
     */
    public List<RegionFunction> getFunctions() {
        return functions;
    }

    /**
     * Replaces the list reference; passing null removes the empty default.
     */
    public void setFunctions(List<RegionFunction> functions) {
        this.functions = functions;
    }
}
