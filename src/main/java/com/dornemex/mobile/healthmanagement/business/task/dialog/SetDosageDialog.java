/*
 * Shows a dosage dialog with three pickers and a finish button. bindDialogViews casts the host
 * activity to ErrorView. If the "str" argument holds a dosage text, it splits that text on dots,
 * normalises the unit and moves each picker to the matching entry of its string array. A
 * DosageClickListener on the finish button later reads the three pickers back and joins their
 * texts.
 */
package com.dornemex.mobile.healthmanagement.business.task.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.ui.BaseDialogFragment;
import com.dornemex.mobile.healthmanagement.business.task.view.ErrorView;
import com.dornemex.mobile.healthmanagement.utils.NumberPickerView;
import com.dornemex.mobile.healthmanagement.utils.ValueChangeListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SetDosageDialog extends BaseDialogFragment implements ValueChangeListener {

    @Bind(R.id.picker_hour)
    NumberPickerView picker_hour;
    @Bind(R.id.picker_minute)
    NumberPickerView picker_minute;
    @Bind(R.id.picker_unit)
    NumberPickerView picker_unit;
    @Bind(R.id.txt_plan_finish)
    TextView txt_plan_finish;
    ErrorView callback;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_set_dosage;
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
        // A host activity that does not implement ErrorView makes this cast throw
        // ClassCastException.
        callback = (ErrorView) getActivity();
        picker_hour.setOnValueChangedListener(this);
        picker_minute.setOnValueChangedListener(this);
        picker_unit.setOnValueChangedListener(this);
        Bundle args = getArguments();
        if (args != null) {
            String str = args.getString("str");
            // A missing or empty "str" leaves all three pickers at their layout defaults; only the
            // click listener is attached.
            if (str == null || "".equals(str)) {

            } else {
                // For "1.5片", the split gives ["1", "5片"], so hour is "1". A text without a dot,
                // such as "2片", gives one element, and the block that sets the pickers is skipped.
                String[] tmp = str.split("[.]");
                String hour = tmp[0];
                String minute = "";
                Pattern p = Pattern.compile("[0-9\\.]+");
                if (tmp.length > 1) {
                    // Only the last run of digits and dots in tmp[1] is kept. For "5片" that is
                    // "5", so minute becomes ".5"; with no digits at all it becomes just ".".
                    Matcher m = p.matcher(tmp[1]);
                    while (m.find()) {
                        minute = m.group().toString().trim();
                    }
                    minute = "." + minute;
                    // Every digit is removed, together with a dot directly after it, and the rest
                    // is trimmed. So "5片" leaves "片" for the unit lookup.
                    String unit = tmp[1].replaceAll("[\\d]\\.?", "").toString().trim();
                    //将单位文字归一为单位列表中的写法，无法匹配时保持原样。
                    if (unit.contains("片")) {
                        unit = "片";
                    } else if (unit.contains("袋")) {
                        unit = "袋";
                    } else if (unit.contains("包")) {
                        unit = "包";
                    } else if (unit.contains("贴")) {
                        unit = "贴";
                    } else if (unit.contains("个")) {
                        unit = "个";
                    } else if (unit.contains("丸")) {
                        unit = "丸";
                    } else if (unit.contains("粒")) {
                        unit = "粒";
                    } else if (unit.contains("杯")) {
                        unit = "杯";
                    } else if (unit.contains("滴")) {
                        unit = "滴";
                    } else if (unit.contains("毫克") || unit.contains("MG") || unit.contains("mg")) {
                        unit = "毫克";
                    } else if (unit.contains("克") || unit.contains("G") || unit.contains("g")) {
                        unit = "克";
                    } else if (unit.contains("毫升") || unit.contains("ML") || unit.contains("ml")) {
                        unit = "毫升";
                    } else if (unit.contains("升") || unit.contains("L") || unit.contains("l")) {
                        unit = "升";
                    } else if (unit.contains("茶匙")) {
                        unit = "茶匙";
                    }
                    // index1 counts entries up to and including the first match, so index1 - 1 is
                    // the match position. If "1" sits at position 3, index1 ends at 4 and the
                    // picker goes to 3. With no match the count reaches the array length, so the
                    // picker lands on the last entry. index2 and index3 follow the same rule.
                    int index1 = 0;
                    for (int i = 0; i < getResources().getStringArray(R.array.hour_display).length; i++) {
                        if (hour.equals(getResources().getStringArray(R.array.hour_display)[i])) {
                            index1++;
                            break;
                        } else {
                            index1++;
                        }
                    }
                    int index2 = 0;
                    for (int i = 0; i < getResources().getStringArray(R.array.minute_display).length; i++) {
                        if (minute.equals(getResources().getStringArray(R.array.minute_display)[i])) {
                            index2++;
                            break;
                        } else {
                            index2++;
                        }
                    }
                    int index3 = 0;
                    for (int i = 0; i < getResources().getStringArray(R.array.unit).length; i++) {
                        if (unit.equals(getResources().getStringArray(R.array.unit)[i])) {
                            index3++;
                            break;
                        } else {
                            index3++;
                        }
                    }
                    // Each range spans its whole array, so the computed position always falls
                    // inside it when the array has entries.
                    setPickerRange(picker_hour, 0, getResources().getStringArray(R.array.hour_display).length - 1, index1 - 1);
                    setPickerRange(picker_minute, 0, getResources().getStringArray(R.array.minute_display).length - 1, index2 - 1);
                    setPickerRange(picker_unit, 0, getResources().getStringArray(R.array.unit).length - 1, index3 - 1);
                }
            }
        }
        // The listener is attached whether or not the argument was parsed, so finishing also works
        // with default picker values.
        txt_plan_finish.setOnClickListener(new DosageClickListener(this, dialog));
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
