/*
 * Connects SetDaysDialog's picker_days and txt_plan_finish fields to the views with those ids in
 * the layout, and clears them again. bind looks up each id with findRequiredView, which stops with
 * an error naming the field if the id is absent, and then casts the view to the field's type.
 * unbind sets both fields back to null.
 */
package com.dornemex.mobile.healthmanagement.business.task.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.dornemex.mobile.healthmanagement.R;

public class SetDaysDialog$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.task.dialog.SetDaysDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.picker_days, "field 'picker_days'");
        target.picker_days = finder.castView(view, R.id.picker_days, "field 'picker_days'");
        view = finder.findRequiredView(source, R.id.txt_plan_finish, "field 'txt_plan_finish'");
        target.txt_plan_finish = finder.castView(view, R.id.txt_plan_finish, "field 'txt_plan_finish'");
    }

    @Override
    public void unbind(T target) {
        target.picker_days = null;
        target.txt_plan_finish = null;
    }
}
