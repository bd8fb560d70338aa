/*
 * Final subscriber of the update download: success and failure both end with
 * UpdateService.finishDownload. On failure it first shows a short toast asking the user to check
 * network settings, then prints and logs the error; emitted items are ignored.
 */
package com.dornemex.mobile.healthmanagement.service;

import rx.Subscriber;

import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.utils.ToastUtils;

class UpdateCompletionSubscriber extends Subscriber {
    final UpdateService service;


    UpdateCompletionSubscriber(UpdateService updateService) {
        this.service = updateService;
    }

    @Override
    public void onCompleted() {
        this.service.finishDownload();
    }

    @Override
    public void onError(Throwable th) {
        new ToastUtils(this.service.getApplicationContext()).showNewShortToast("更新错误，请检查网络设置。");
        // Called on the error path as well, so finishing the download does not depend on how the
        // stream ended.
        this.service.finishDownload();
        th.printStackTrace();
        LogUtils.log("UpdateService", "onError: " + th.getMessage());
    }

    @Override
    public void onNext(Object o) {
    }
}
