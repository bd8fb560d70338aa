/*
 * Adds one typed data payload to the inherited result code and description.
 */
package com.dornemex.mobile.healthmanagement.model.response;

public class BaseDataResponse<T> extends BaseResponse {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
