/*
 * Shows a dialog with one number picker for frequency and a finish button. bindDialogViews takes
 * the host activity as the TaskStatusView callback and preselects the picker from the "str"
 * argument. It then attaches a FreqClickListener, which passes the chosen text to showStatus when
 * the button is tapped.
 */
package com.dornemex.mobile.healthmanagement.business.task.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.ui.BaseDialogFragment;
import com.dornemex.mobile.healthmanagement.business.task.view.TaskStatusView;
import com.dornemex.mobile.healthmanagement.utils.NumberPickerView;
import com.dornemex.mobile.healthmanagement.utils.ValueChangeListener;

public class SetFreqDialog extends BaseDialogFragment implements ValueChangeListener {

    @Bind(R.id.picker_freq)
    NumberPickerView picker_freq;
    @Bind(R.id.txt_plan_finish)
    TextView txt_plan_finish;

    TaskStatusView callback;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_set_freq;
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
        // The cast throws ClassCastException unless the host activity implements TaskStatusView.
        // FreqClickListener depends on this field being set.
        callback = (TaskStatusView) getActivity();
        picker_freq.setOnValueChangedListener(this);
        Bundle args = getArguments();
        if (args != null) {
            String str = args.getString("str");
            // A "str" from 1 to 30 lands on positions 0 to 29, so "3" selects position 2. "0"
            // skips preselection, and text that is not a number makes parseInt throw.
            if (!str.equals("0")) {
                int index = Integer.parseInt(str) - 1;
                setPickerRange(picker_freq, 0, 29, index);
            }
        }
        txt_plan_finish.setOnClickListener(new FreqClickListener(this, dialog));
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
