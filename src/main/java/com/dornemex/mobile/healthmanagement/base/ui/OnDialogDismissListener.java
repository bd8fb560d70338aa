/*
 * Callback that BaseDialogFragment.dismissDialog invokes after dismissing, with the dismissed
 * dialog.
 */
package com.dornemex.mobile.healthmanagement.base.ui;

import android.app.Dialog;

public interface OnDialogDismissListener {

    void onDialogDismiss(Dialog dialog);
}
