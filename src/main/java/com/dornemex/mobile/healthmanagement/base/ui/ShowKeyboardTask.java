/*
 * Timer task that asks the input method manager to show the soft keyboard for an EditText.
 * requestFocusForInput schedules it 500 ms after focusing, and it runs on the Timer's own thread,
 * not the UI thread.
 */
package com.dornemex.mobile.healthmanagement.base.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {

    final BaseDialogFragment fragment;
    final EditText editText;

    ShowKeyboardTask(BaseDialogFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager)
                editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
