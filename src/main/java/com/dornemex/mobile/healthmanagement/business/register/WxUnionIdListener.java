/*
 * Stores the WeChat union ID and the type "WECHAT" on WXBindPhoneActivity when a request
 * completes, then starts binding with the phone and code currently read from the screen; errors
 * and cancels only show a toast.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

//获取unionID
class WxUnionIdListener implements UMAuthListener {

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // A null map skips binding without any message, while a map with no "unionid" entry still
        // sends a null ID.
        if (map != null) {
            activity.tpUuid = map.get("unionid");
            activity.tpType = "WECHAT";
            //绑定微信功能
            activity.presenter.bindWxAccount(activity.tpUuid, activity.tpType, activity.getPhone(), activity.getVcode());
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        activity.showToast("get fail");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        activity.showToast("get cancel");
    }

    final WXBindPhoneActivity activity;

    WxUnionIdListener(WXBindPhoneActivity activity) {
        this.activity = activity;
    }
}
