/*
 * Holds the result code and text that every response class in this package inherits.
 */
package com.dornemex.mobile.healthmanagement.model.response;

/**
 * Envelope of every answer: resultCode 0 is success, resultDesc the text to show.
 */
public class BaseResponse {
    /**
     * A primitive int, so an unset code reads as 0, which is also the success value.
     */
    private int resultCode;
    private String resultDesc;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }
}
