/*
 * Dismiss callback tied to an index fragment. Its handler ignores the dismissed dialog, so closing
 * a dialog does no follow-up work in the fragment.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.app.Dialog;

import com.dornemex.mobile.healthmanagement.base.ui.OnDialogDismissListener;

class DialogDismissListener implements OnDialogDismissListener {
    final IndexFragment fragment;

    DialogDismissListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogDismiss(Dialog dialog) {
    }
}
