/*
 * TimerTask that asks the input method manager to show the soft keyboard for the given EditText.
 * The AddBindCardDialog reference is stored alongside it.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    final AddBindCardDialog mDialog;
    final EditText mEditText;

    ShowKeyboardTask(AddBindCardDialog addBindCardActivity, EditText edtName) {
        mDialog = addBindCardActivity;
        mEditText = edtName;

    }

    /**
     * Flags 0 requests the keyboard without SHOW_IMPLICIT or SHOW_FORCED.
     */
    @Override
    public void run() {
        ((InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mEditText, 0);
    }
}
