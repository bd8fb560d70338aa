/*
 * RxJava error action for AppService requests that logs the throwable's message and nothing else,
 * so a failed call changes no state.
 */
package com.dornemex.mobile.healthmanagement.service;

import rx.functions.Action1;

import com.dornemex.mobile.healthmanagement.utils.LogUtils;

class ErrorCallback implements Action1 {
    final AppService service;

    ErrorCallback(AppService appService) {
        this.service = appService;
    }

    @Override
    public void call(Object obj) {
        onError((Throwable) obj);
    }

    public void onError(Throwable throwable) {
        LogUtils.error(throwable.getMessage());
    }
}
