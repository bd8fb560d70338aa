/*
 * Toggles the RegisterActivity password field between shown and masked text on each click,
 * following whether the activity's checkbox is checked at that moment.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.text.InputType;
import android.view.View;

class PasswordVisibilityListener implements View.OnClickListener {
    final RegisterActivity activity;


    PasswordVisibilityListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.checkBox.isChecked()) {
            // 显示密码
            activity.mPasswordViewEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Moves the cursor back to the end of the text after the input type changes.
            activity.mPasswordViewEdt.setSelection(activity.mPasswordViewEdt.length());
        } else {
            // 隐藏密码
            activity.mPasswordViewEdt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            // Resets horizontal text scaling to 1 when the field is masked again.
            activity.mPasswordViewEdt.setTextScaleX(1);
            activity.mPasswordViewEdt.setSelection(activity.mPasswordViewEdt.length());
        }
    }
}
