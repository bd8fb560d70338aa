/*
 * RxJava subscriber for the update request. onNext turns the first result into a Bundle of update
 * fields, and onCompleted then hands that Bundle to the callback. On error the callback gets null
 * instead. Either way the callback fires once, at the end of the stream.
 */
package com.dornemex.mobile.healthmanagement.network.update;

import android.os.Bundle;

import rx.Subscriber;

import com.dornemex.mobile.healthmanagement.model.response.appupdate.CheckAppUpdateInfo;
import com.dornemex.mobile.healthmanagement.model.response.appupdate.CheckAppUpdateRespone;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

/**
 * 升级信息订阅者
 *
 */
final class UpdateInfoSubscriber extends Subscriber<CheckAppUpdateRespone> {
    final UpdateCallback callback; // 接口变量
    /**
     * Stays null unless onNext gets a response with at least one result, so a completed stream
     * with no results delivers null.
     */
    Bundle bundle = null;

    UpdateInfoSubscriber(UpdateCallback callback) {
        super();
        this.callback = callback;
    }

    public void onCompleted() {
        LogUtils.log("getUpdateInfo", "onCompleted");
        // The Bundle is delivered only here, after the stream ends, not when each item arrives.
        callback.onUpdateInfo(bundle);
    }

    /**
     * Errors are logged and reported to the callback as no update info (null).
     */
    public void onError(Throwable e) {
        LogUtils.log("getUpdateInfo", e.getMessage());
        callback.onUpdateInfo(null);
    }

    public void onNext(CheckAppUpdateRespone response) {
        handleResponse(response);
    }
    /**
     * Only the first entry of the results list is read and any others are ignored; if more than
     * one response arrived, a later non-empty one replaces the earlier Bundle.
     */
    public void handleResponse(CheckAppUpdateRespone respone) {
        LogUtils.log("getUpdateInfo", "onNext");
        if (respone != null && respone.getResults().size() > 0) {
            CheckAppUpdateInfo updateInfo = respone.getResults().get(0);
            bundle = new Bundle();
            // Readers of the Bundle must use these exact keys, including their mixed naming
            // styles.
            bundle.putInt("minest_version_code", updateInfo.getMinimumAppVersionCode());
            bundle.putString("install_url", updateInfo.getInstallUrl());
            bundle.putInt("newest_version_code", updateInfo.getVersionCode());
            bundle.putString("current_version", updateInfo.getVersion());
            bundle.putString("release_notes", updateInfo.getReleaseNotes());
            bundle.putString("minimumAppVersion", updateInfo.getMinimumAppVersion());
        }
    }

}
