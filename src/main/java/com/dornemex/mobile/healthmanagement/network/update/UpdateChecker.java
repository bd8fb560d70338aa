/*
 * Starts an update check: it subscribes an UpdateInfoSubscriber to the API's newest-update
 * request.
 */
package com.dornemex.mobile.healthmanagement.network.update;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.dornemex.mobile.healthmanagement.network.update.api.UpdateRetrofitFactory;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

/**
 * 检查更新器
 *
 */
public class UpdateChecker {
    public static void checkUpdate(final UpdateCallback callback){
        try {
            UpdateInfoSubscriber updateInfoSubscriber = new UpdateInfoSubscriber(callback);
            // The request runs on a new thread and the subscriber's callbacks run on the Android
            // main thread, so the callback can touch UI. The catch only covers exceptions thrown
            // while the call is being built; request failures arrive in onError.
            UpdateRetrofitFactory.getApi().getNewestUpdate()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(updateInfoSubscriber);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("getUpdateInfo", "catch error");
        }
    }
}
