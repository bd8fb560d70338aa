/*
 * Writes the stream from ResponseStreamFunc into UpdateService's apkFile through FileUtils; a null
 * stream, given for small or unknown-length bodies, writes nothing.
 */
package com.dornemex.mobile.healthmanagement.service;

import java.io.InputStream;

import com.dornemex.mobile.healthmanagement.utils.FileUtils;

import rx.functions.Action1;

class SaveStreamCallback implements Action1 {
    final UpdateService service;

    SaveStreamCallback(UpdateService updateService) {
        this.service = updateService;
    }

    @Override
    public void call(Object o) {
        call((InputStream) o);
    }

    public void call(InputStream inputStream) {
        if (inputStream != null) {
            FileUtils.writeStream(this.service.apkFile, inputStream);
        }
    }
}
