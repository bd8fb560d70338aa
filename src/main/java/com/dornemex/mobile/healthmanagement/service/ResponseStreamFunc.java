/*
 * Maps a downloaded response body to its byte stream, first recording the content length in
 * UpdateService.expectedFileSize. Bodies of unknown length, which OkHttp reports as -1, also fail
 * the check and map to null, which SaveStreamCallback skips.
 */
package com.dornemex.mobile.healthmanagement.service;

import okhttp3.ResponseBody;

import java.io.InputStream;

import rx.functions.Func1;

class ResponseStreamFunc implements Func1 {
    final UpdateService service;

    ResponseStreamFunc(UpdateService updateService) {
        this.service = updateService;
    }

    @Override
    public Object call(Object o) {
        return call((ResponseBody) o);
    }

    public InputStream call(ResponseBody body) {
        InputStream stream = null;
        // a body of 2000 bytes or less is not passed on
        if (body.contentLength() > 2000) {
            this.service.expectedFileSize = body.contentLength();
            stream = body.byteStream();
        }
        return stream;
    }
}
