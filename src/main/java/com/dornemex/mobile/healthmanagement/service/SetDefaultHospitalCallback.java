/*
 * Applies a successful set-default-hospital reply to the cached user info. hospitalId is fixed at
 * construction. When the result code is 0 and a stored UserInfo exists with an empty default
 * tenant id, that id is written in and the info is saved back through setUserInfo. A user who
 * already has a default tenant keeps it, and non-zero codes change nothing.
 */
package com.dornemex.mobile.healthmanagement.service;

import android.text.TextUtils;

import rx.functions.Action1;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

class SetDefaultHospitalCallback implements Action1 {
    final AppService service;
    final String hospitalId;

    SetDefaultHospitalCallback(AppService appService, String id) {
        this.service = appService;
        this.hospitalId = id;
    }

    @Override
    public void call(Object obj) {
        onSetDefaultHospitalResult((BaseResponse) obj);
    }

    public void onSetDefaultHospitalResult(BaseResponse baseResponse) {
        LogUtils.info("------setDefaultHospital----:" + baseResponse.getResultDesc());
        if (baseResponse.getResultCode() == 0) {
            UserInfo info = HealthMgmtApplication.getUserInfo();
            if (info != null && TextUtils.isEmpty(info.getDefaultTenantId())) {
                info.setDefaultTenantId(hospitalId);
                HealthMgmtApplication.setUserInfo(info);
            }
        }
    }
}
