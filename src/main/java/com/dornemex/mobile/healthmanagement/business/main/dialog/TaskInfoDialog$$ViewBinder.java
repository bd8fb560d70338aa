/*
 * Connects the three view fields of TaskInfoDialog to its layout. bind finds each required view by
 * id in source and casts it into the matching field, failing with the quoted field name when a
 * view is missing or has the wrong type; unbind nulls all three fields.
 */
package com.dornemex.mobile.healthmanagement.business.main.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dornemex.mobile.healthmanagement.R;

public class TaskInfoDialog$$ViewBinder<T extends TaskInfoDialog> implements ViewBinder<T> {
	@Override public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recy_dialog_task_list, "field 'taskListRecy'");
		target.taskListRecy = finder.castView(view, R.id.recy_dialog_task_list, "field 'taskListRecy'");
		view = finder.findRequiredView(source, R.id.txt_dialog_subtitle, "field 'subTitleTxt'");
		target.subTitleTxt = finder.castView(view, R.id.txt_dialog_subtitle, "field 'subTitleTxt'");
		view = finder.findRequiredView(source, R.id.btn_dialog_cancel, "field 'cancelTxt'");
		target.cancelTxt = finder.castView(view, R.id.btn_dialog_cancel, "field 'cancelTxt'");
	}

	/**
	 * Clearing these lets the dialog drop its views once it is unbound.
	 */
	@Override public void unbind(T target) {
		target.taskListRecy = null;
		target.subTitleTxt = null;
		target.cancelTxt = null;
	}
}
