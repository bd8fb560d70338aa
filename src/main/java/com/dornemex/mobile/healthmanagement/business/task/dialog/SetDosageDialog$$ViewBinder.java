/*
 * Connects SetDosageDialog's hour, minute and unit pickers and its finish text view to the views
 * with the same ids in the dialog layout. Each lookup uses findRequiredView, so a missing id stops
 * binding with an error naming the field. castView then converts the view to the field's declared
 * type.
 */
package com.dornemex.mobile.healthmanagement.business.task.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.dornemex.mobile.healthmanagement.R;

public class SetDosageDialog$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.task.dialog.SetDosageDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.picker_hour, "field 'picker_hour'");
        target.picker_hour = finder.castView(view, R.id.picker_hour, "field 'picker_hour'");
        view = finder.findRequiredView(source, R.id.picker_minute, "field 'picker_minute'");
        target.picker_minute = finder.castView(view, R.id.picker_minute, "field 'picker_minute'");
        view = finder.findRequiredView(source, R.id.picker_unit, "field 'picker_unit'");
        target.picker_unit = finder.castView(view, R.id.picker_unit, "field 'picker_unit'");
        view = finder.findRequiredView(source, R.id.txt_plan_finish, "field 'txt_plan_finish'");
        target.txt_plan_finish = finder.castView(view, R.id.txt_plan_finish, "field 'txt_plan_finish'");
    }

    @Override
    public void unbind(T target) {
        // Clearing all four fields releases the views. The dialog must not touch them again until
        // bind runs.
        target.picker_hour = null;
        target.picker_minute = null;
        target.picker_unit = null;
        target.txt_plan_finish = null;
    }
}
