/*
 * Dialog fragment that shares a page to WeChat friends or Moments through the Umeng ShareAction
 * API. onCreate copies the title, url, imgurl and desc arguments into fields. bindDialogViews
 * attaches one SharePlatformClickListener per platform plus a cancel listener. A platform click
 * calls share, and Umeng reports back through ShareResultListener into onShareFinished, which
 * shows a tip and either hands the result on or dismisses. Arguments are read only in onCreate, so
 * they must be set before the fragment is created.
 */
package com.dornemex.mobile.healthmanagement.widget.share;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.ui.BaseDialogFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分享对话框：选择微信好友或朋友圈，通过友盟分享。
 * 参数：title、url、imgurl、desc（调用方还传 str="1"，这里不用）。
 * 分享结束（成功、失败或取消）后把结果交给 resultListener：成功时为分享的平台，否则为 null。
 */
public class ShareDialog extends BaseDialogFragment {

    private String title;
    private String url;
    private String imgUrl;
    private String desc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments all four fields stay null: share then sends a null title and text and
        // skips the URL and the image.
        if (args != null) {
            title = args.getString("title");
            url = args.getString("url");
            imgUrl = args.getString("imgurl");
            desc = args.getString("desc");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_share;
    }

    @Override
    protected String getTitleText() {
        return "分享到";
    }

    @Override
    protected int getDialogType() {
        return 3;
    }

    @Override
    protected void bindDialogViews(Dialog dialog) {
        dialog.findViewById(R.id.txt_share_wechat).setOnClickListener(new SharePlatformClickListener(this, SHARE_MEDIA.WEIXIN));
        dialog.findViewById(R.id.txt_share_wechat_circle).setOnClickListener(new SharePlatformClickListener(this, SHARE_MEDIA.WEIXIN_CIRCLE));
        dialog.findViewById(R.id.btn_share_cancel).setOnClickListener(new ShareCancelClickListener(this));
    }

    /**
     * 分享到指定平台
     */
    void share(SHARE_MEDIA platform) {
        // The text falls back to the title when desc is null or empty, so desc "" with title "A"
        // shares the text "A".
        ShareAction action = new ShareAction(getActivity())
                .setPlatform(platform)
                .withTitle(title)
                .withText(TextUtils.isEmpty(desc) ? title : desc)
                .setCallback(new ShareResultListener(this));
        // The target URL and the image are attached only when non-empty, so a share with neither
        // carries just the title and text.
        if (!TextUtils.isEmpty(url)) {
            action.withTargetUrl(url);
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            action.withMedia(new UMImage(getActivity(), imgUrl));
        }
        action.share();
    }

    /**
     * 分享结束：提示并通知 resultListener（没有 listener 时直接关闭）
     */
    void onShareFinished(String tip, SHARE_MEDIA platform) {
        // The tip is shown only when toastHelper is set; otherwise the result is passed on without
        // a toast.
        if (toastHelper != null) {
            showToast(tip);
        }
        Dialog dialog = getDialog();
        // Both branches need a live Dialog, so when getDialog returns null nothing is reported and
        // nothing is dismissed.
        if (resultListener != null && dialog != null) {
            resultListener.onResult(dialog, platform);
        } else if (dialog != null) {
            dismiss();
        }
    }
}
