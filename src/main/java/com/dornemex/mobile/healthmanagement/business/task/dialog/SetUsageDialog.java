/*
 * Shows a dialog with one picker over the usage string array and a finish button. bindDialogViews
 * takes the host activity as the TaskNoticeView callback. It selects the array entry equal to the
 * "str" argument and attaches a UsageClickListener that sends the chosen text to showNotice.
 */
package com.dornemex.mobile.healthmanagement.business.task.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.ui.BaseDialogFragment;
import com.dornemex.mobile.healthmanagement.business.task.view.TaskNoticeView;
import com.dornemex.mobile.healthmanagement.utils.NumberPickerView;
import com.dornemex.mobile.healthmanagement.utils.ValueChangeListener;

public class SetUsageDialog extends BaseDialogFragment implements ValueChangeListener {

    @Bind(R.id.piker_usage)
    NumberPickerView piker_usage;
    @Bind(R.id.txt_plan_finish)
    TextView txt_plan_finish;

    TaskNoticeView callback;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_set_usage;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected int getDialogType() {
        return 2;
    }

    @Override
    protected void bindDialogViews(Dialog dialog) {
        // A host activity that does not implement TaskNoticeView makes this cast throw
        // ClassCastException.
        callback = (TaskNoticeView) getActivity();
        piker_usage.setOnValueChangedListener(this);
        Bundle args = getArguments();
        if (args != null) {
            String str = args.getString("str");
            // A null or empty "str" skips preselection. The == "" test matches only the same
            // string instance, so other empty strings are caught by the equals check.
            if (str == null || str == "" || str.equals("")) {

            } else {
                // index ends one past the matching position, so index - 1 is that position; a
                // match at position 2 gives index 3. If "str" matches no entry, the picker goes to
                // the last entry of the usage array.
                int index = 0;
                for (int i = 0; i < getResources().getStringArray(R.array.usage).length; i++) {
                    if (str.equals(getResources().getStringArray(R.array.usage)[i])) {
                        index++;
                        break;
                    } else {
                        index++;
                    }
                }
                setPickerRange(piker_usage, 0, getResources().getStringArray(R.array.usage).length - 1, index - 1);
            }
        }
        txt_plan_finish.setOnClickListener(new UsageClickListener(this, dialog));
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {

    }

    private void setPickerRange(NumberPickerView picker, int min, int max, int index) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(index);
    }
}
