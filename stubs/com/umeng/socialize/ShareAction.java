// Stand-in for the UMeng social SDK's share API (com.umeng.socialize.ShareAction), which no
// reachable registry serves. There is no WeChat app to share to: the share is reported to the
// UMShareListener on the main looper as done (onResult) when a WeChat identity is set
// (stub.wechat.unionid, see UMShareAPI), and as cancelled (onCancel) when none is set.
// The last share is kept for tests (getLastShare()).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private static ShareAction lastShare;

    private SHARE_MEDIA platform;
    private String title;
    private String text;
    private String targetUrl;
    private UMImage media;
    private UMShareListener callback;

    /**
     * The activity is ignored here, while the real ShareAction opens the platform's share screen
     * from it.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        lastShare = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (TextUtils.isEmpty(UMShareAPI.signedInUnionId())) {
                    callback.onCancel(platform);
                } else {
                    callback.onResult(platform);
                }
            }
        });
    }

    public static ShareAction getLastShare() {
        return lastShare;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public UMImage getMedia() {
        return media;
    }
}
