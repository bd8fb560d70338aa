/*
 * Switches the new-password field between plain and masked text, depending on the activity's
 * checkbox. The checkbox has already toggled by the time onClick runs, so a checked box means show
 * the text. After each input-type change, the cursor is placed back at the end of the text.
 */
package com.dornemex.mobile.healthmanagement.business.forget;

import android.text.InputType;
import android.view.View;

class PswVisibilityClickListener implements View.OnClickListener {

    final InputNewPswActivity activity;

    PswVisibilityClickListener(InputNewPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkBox.isChecked()) {
            activity.etNewPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.etNewPsw.setSelection(activity.etNewPsw.length());
        } else {
            activity.etNewPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Sets the horizontal text scale back to 1.0, meaning no stretching, whenever the
            // field returns to masked input.
            activity.etNewPsw.setTextScaleX(1.0f);
            activity.etNewPsw.setSelection(activity.etNewPsw.length());
        }
    }
}
