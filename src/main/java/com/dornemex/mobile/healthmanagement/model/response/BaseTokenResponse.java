/*
 * Adds a typed data payload and two token strings to the inherited envelope.
 */
package com.dornemex.mobile.healthmanagement.model.response;

/**
 * Answer of login and registration; access_token and ticket sit beside data.
 */
public class BaseTokenResponse<T> extends BaseResponse {
    private T data;
    private String access_token;
    private String ticket;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getAccess_token() {
        return access_token;
    }

    /**
     * The underscored accessor names follow the field name, so renaming the field changes the
     * property name that name-based mappers see.
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
