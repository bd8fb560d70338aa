/*
 * Click listener bound to one platform. Every click starts a new share on the dialog, so repeated
 * taps start repeated shares.
 */
package com.dornemex.mobile.healthmanagement.widget.share;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 点击分享平台
 */
class SharePlatformClickListener implements View.OnClickListener {
    final ShareDialog dialog;
    final SHARE_MEDIA platform;

    SharePlatformClickListener(ShareDialog dialog, SHARE_MEDIA platform) {
        this.dialog = dialog;
        this.platform = platform;
    }

    @Override
    public void onClick(View view) {
        dialog.share(platform);
    }
}
