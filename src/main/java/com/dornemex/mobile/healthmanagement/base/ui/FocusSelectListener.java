/*
 * Focus listener that moves the cursor to the end of the current text when its EditText gains
 * focus; losing focus does nothing. For the text "123" the cursor goes to position 3.
 */
package com.dornemex.mobile.healthmanagement.base.ui;

import android.view.View;
import android.widget.EditText;

class FocusSelectListener implements View.OnFocusChangeListener {

    final BaseDialogFragment fragment;
    final EditText editText;

    FocusSelectListener(BaseDialogFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            editText.setSelection(editText.getText().toString().length());
        }
    }
}
