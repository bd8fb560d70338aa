/*
 * Timer task that focusAndShowKeyboard schedules 500 ms after requesting focus; on the Timer's
 * thread it gets the input method manager from the field's context and shows the soft keyboard for
 * it.
 */
package com.dornemex.mobile.healthmanagement.base.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    ShowKeyboardTask(NavigableActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    final NavigableActivity activity;
    final EditText editText;

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
