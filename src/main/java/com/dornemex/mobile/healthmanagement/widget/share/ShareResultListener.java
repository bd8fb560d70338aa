/*
 * Maps Umeng's three share outcomes onto ShareDialog.onShareFinished with a tip. Only success
 * passes the platform; error and cancel pass null, and the error's Throwable is not used.
 */
package com.dornemex.mobile.healthmanagement.widget.share;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 友盟分享结果
 */
class ShareResultListener implements UMShareListener {
    final ShareDialog dialog;

    ShareResultListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        dialog.onShareFinished("分享成功", platform);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        dialog.onShareFinished("分享失败", null);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        dialog.onShareFinished("分享已取消", null);
    }
}
