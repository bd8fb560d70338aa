/*
 * Switches the RegisterNewActivity password field between plain and masked text on each click,
 * choosing by whether the activity's checkbox is checked.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.text.InputType;
import android.view.View;

class RegisterNewPasswordVisibilityListener implements View.OnClickListener {
    final RegisterNewActivity activity;


    RegisterNewPasswordVisibilityListener(RegisterNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.checkBox.isChecked()) {
            // 显示密码
            activity.mPasswordViewEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Keeps the cursor at the end of the text once the input type has changed.
            activity.mPasswordViewEdt.setSelection(activity.mPasswordViewEdt.length());
        } else {
            // 隐藏密码
            activity.mPasswordViewEdt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            // Resets horizontal text scaling to 1 when masking.
            activity.mPasswordViewEdt.setTextScaleX(1);
            activity.mPasswordViewEdt.setSelection(activity.mPasswordViewEdt.length());
        }
    }
}
