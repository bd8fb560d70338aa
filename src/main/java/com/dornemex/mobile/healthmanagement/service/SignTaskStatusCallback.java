/*
 * Success action for a sign-task-status request. It only logs the response's description and
 * result code, changes no state whatever the code, and never calls the AppService it holds.
 */
package com.dornemex.mobile.healthmanagement.service;

import rx.functions.Action1;

import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

class SignTaskStatusCallback implements Action1 {
    final AppService service;

    SignTaskStatusCallback(AppService appService) {
        this.service = appService;
    }

    @Override
    public void call(Object obj) {
        onSignTaskStatusResult((BaseResponse) obj);
    }

    public void onSignTaskStatusResult(BaseResponse baseResponse) {
        LogUtils.info("------signTaskStatus---ResultDesc-:" + baseResponse.getResultDesc());
        LogUtils.info("------signTaskStatus---ResultCode-:" + baseResponse.getResultCode());
    }
}
