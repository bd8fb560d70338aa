/*
 * Starts WeChat authorization on WXBindPhoneActivity when clicked, passing SHARE_MEDIA.WEIXIN to
 * startAuthorize, which chooses between fetching platform info and running OAuth.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class WeixinBindClickListener implements View.OnClickListener {
    final WXBindPhoneActivity activity;


    WeixinBindClickListener(WXBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startAuthorize(SHARE_MEDIA.WEIXIN);
    }
}
