/*
 * Shows a dialog with a single number picker for days and a finish button. bindDialogViews takes
 * the host activity as the TaskMessageView callback and preselects the picker from the "str"
 * argument. It then attaches a DaysClickListener, which reads the picker and reports through that
 * callback when the button is tapped.
 */
package com.dornemex.mobile.healthmanagement.business.task.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.ui.BaseDialogFragment;
import com.dornemex.mobile.healthmanagement.business.task.view.TaskMessageView;
import com.dornemex.mobile.healthmanagement.utils.NumberPickerView;
import com.dornemex.mobile.healthmanagement.utils.ValueChangeListener;

public class SetDaysDialog extends BaseDialogFragment implements ValueChangeListener {
    @Bind(R.id.picker_days)
    NumberPickerView picker_days;
    @Bind(R.id.txt_plan_finish)
    TextView txt_plan_finish;
    TaskMessageView callback;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_set_days;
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
        // The cast throws ClassCastException if the host activity does not implement
        // TaskMessageView. It must succeed before DaysClickListener can report anything.
        callback = (TaskMessageView) getActivity();
        picker_days.setOnValueChangedListener(this);
        Bundle args = getArguments();
        if (args != null) {
            String str = args.getString("str");
            // The range 0 to 29 and the minus one map a "str" of 1 to 30 onto picker positions;
            // for example, "7" becomes position 6. "0" leaves the picker as the layout set it, and
            // non-numeric text makes parseInt throw.
            if (!str.equals("0")) {
                int index = Integer.parseInt(str) - 1;
                setPickerRange(picker_days, 0, 29, index);
            }
        }
        txt_plan_finish.setOnClickListener(new DaysClickListener(this, dialog));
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
