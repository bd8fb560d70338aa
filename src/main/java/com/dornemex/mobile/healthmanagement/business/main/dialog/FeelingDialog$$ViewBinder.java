/*
 * Connects the nine view fields of FeelingDialog to the views of the layout being bound. bind
 * looks up each view by id in source, casts it to the field's type and stores it on the target.
 * unbind sets the same nine fields back to null, so the dialog stops holding its views. The quoted
 * field names only appear in the error ButterKnife raises when a view is absent or has the wrong
 * type.
 */
package com.dornemex.mobile.healthmanagement.business.main.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dornemex.mobile.healthmanagement.R;

public class FeelingDialog$$ViewBinder<T extends FeelingDialog> implements ViewBinder<T> {
	@Override public void bind(final Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails at bind time when the layout has no view with this id, so every
		// id listed here must exist in that layout.
		view = finder.findRequiredView(source, R.id.txt_feeling_low_temp, "field 'lowTempTv'");
		target.lowTempTv = finder.castView(view, R.id.txt_feeling_low_temp, "field 'lowTempTv'");
		view = finder.findRequiredView(source, R.id.txt_feeling_high_temp, "field 'highTempTv'");
		target.highTempTv = finder.castView(view, R.id.txt_feeling_high_temp, "field 'highTempTv'");
		view = finder.findRequiredView(source, R.id.txt_feeling_weather, "field 'weatherTv'");
		target.weatherTv = finder.castView(view, R.id.txt_feeling_weather, "field 'weatherTv'");
		view = finder.findRequiredView(source, R.id.txt_feeling_local, "field 'cityTv'");
		target.cityTv = finder.castView(view, R.id.txt_feeling_local, "field 'cityTv'");
		view = finder.findRequiredView(source, R.id.txt_feeling_air, "field 'airTv'");
		target.airTv = finder.castView(view, R.id.txt_feeling_air, "field 'airTv'");
		view = finder.findRequiredView(source, R.id.txt_feeling_des, "field 'desTv'");
		target.desTv = finder.castView(view, R.id.txt_feeling_des, "field 'desTv'");
		view = finder.findRequiredView(source, R.id.temp_feeling_bad, "field 'temp_feeling_bad'");
		target.temp_feeling_bad = finder.castView(view, R.id.temp_feeling_bad, "field 'temp_feeling_bad'");
		view = finder.findRequiredView(source, R.id.temp_feeling_normal, "field 'temp_feeling_normal'");
		target.temp_feeling_normal = finder.castView(view, R.id.temp_feeling_normal, "field 'temp_feeling_normal'");
		view = finder.findRequiredView(source, R.id.temp_feeling_good, "field 'temp_feeling_good'");
		target.temp_feeling_good = finder.castView(view, R.id.temp_feeling_good, "field 'temp_feeling_good'");
	}

	/**
	 * unbind must clear every field that bind sets; a field added to bind but left out here keeps
	 * its view reachable after unbinding.
	 */
	@Override public void unbind(T target) {
		target.lowTempTv = null;
		target.highTempTv = null;
		target.weatherTv = null;
		target.cityTv = null;
		target.airTv = null;
		target.desTv = null;
		target.temp_feeling_bad = null;
		target.temp_feeling_normal = null;
		target.temp_feeling_good = null;
	}
}
