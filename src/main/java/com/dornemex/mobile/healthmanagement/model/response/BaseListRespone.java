/*
 * Adds a typed list payload to the inherited result envelope; the list is null until set.
 */
package com.dornemex.mobile.healthmanagement.model.response;

import java.util.List;

public class BaseListRespone<T> extends BaseResponse {
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
