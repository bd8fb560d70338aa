/*
 * Handles the server's reply to a client bind request. It logs the result description and code,
 * and marks the client as bound in HealthMgmtApplication only when the code is 0. Any other code
 * leaves the flag unchanged, so the next CLIENT_BIND broadcast still reaches checkAppVersion.
 */
package com.dornemex.mobile.healthmanagement.service;

import rx.functions.Action1;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

class ClientBindCallback implements Action1 {
    final AppService service;

    ClientBindCallback(AppService appService) {
        this.service = appService;
    }

    @Override
    public void call(Object obj) {
        onClientBindResult((BaseResponse) obj);
    }

    public void onClientBindResult(BaseResponse baseResponse) {
        LogUtils.info("------clientBind---ResultDesc-:" + baseResponse.getResultDesc());
        LogUtils.info("------clientBind---ResultCode-:" + baseResponse.getResultCode());
        if (baseResponse.getResultCode() == 0) {
            HealthMgmtApplication.setClientBound(true);
        }
    }
}
