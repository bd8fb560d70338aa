/*
 * Click listener for the share dialog's cancel button that only dismisses the dialog it holds,
 * without starting any share.
 */
package com.dornemex.mobile.healthmanagement.widget.share;

import android.view.View;

/**
 * 取消分享，关闭对话框
 */
class ShareCancelClickListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareCancelClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
