/*
 * Binds the views of HospitalAreaSelectDialog by resource id with ButterKnife. bind looks up each
 * required view in source, casts it into the dialog's package-visible field and attaches an
 * AreaFilterClickListener to the current-location row, and unbind nulls those same five fields.
 * The quoted strings only label the field or method in the error thrown when a view is missing or
 * has the wrong type.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.dornemex.mobile.healthmanagement.R;

public class HospitalAreaSelectDialog$$ViewBinder<T extends HospitalAreaSelectDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // ll_current_location
        view = finder.findRequiredView(source, R.id.ll_current_location, "field 'mCurrentLocation' and method 'filterLocation'");
        target.mCurrentLocation = finder.castView(view, R.id.ll_current_location, "field 'mCurrentLocation'");
        view.setOnClickListener(new AreaFilterClickListener(this, target));
        // tv_auto_location
        target.mAutoLocation = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_auto_location, "field 'mAutoLocation'"), R.id.tv_auto_location, "field 'mAutoLocation'");
        // ll_area_select
        target.mllAreaSelect = finder.castView((View) finder.findRequiredView(source,
                R.id.ll_area_select, "field 'mllAreaSelect'"), R.id.ll_area_select, "field 'mllAreaSelect'");
        // recy_area_privice
        target.mPtrrvProvince = finder.castView((View) finder.findRequiredView(source,
                R.id.recy_area_privice, "field 'mPtrrvProvince'"), R.id.recy_area_privice, "field 'mPtrrvProvince'");
        // recy_area_city
        target.mPtrrvCity = finder.castView((View) finder.findRequiredView(source,
                R.id.recy_area_city, "field 'mPtrrvCity'"), R.id.recy_area_city, "field 'mPtrrvCity'");
    }

    @Override
    public void unbind(T target) {
        target.mCurrentLocation = null;
        target.mAutoLocation = null;
        target.mllAreaSelect = null;
        target.mPtrrvProvince = null;
        target.mPtrrvCity = null;
    }
}
