/*
 * Reacts to the outcome of a WeChat authorization started from WXBindPhoneActivity. Each outcome
 * shows a toast, and only success goes on to request the platform's user info through the
 * activity's shared share API, with the activity's platformInfoListener receiving the reply.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

// 微信授权回调，授权成功后获取平台信息
class WxAuthorizeListener implements UMAuthListener {

    /**
     * The screen whose toast, share API and listener every callback in this class uses.
     */
    final WXBindPhoneActivity activity;

    WxAuthorizeListener(WXBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        activity.showToast("Authorize succeed");
        activity.shareApi.getPlatformInfo(activity, share_media, activity.platformInfoListener);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        activity.showToast("Authorize fail");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        activity.showToast("Authorize cancel");
    }
}
