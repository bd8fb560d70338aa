/*
 * Callback through which a dialog hands back a result object of any type.
 */
package com.dornemex.mobile.healthmanagement.base.ui;

import android.app.Dialog;

public interface OnDialogResultListener {

    void onResult(Dialog dialog, Object data);
}
