/*
 * Binds the hospital list view to mPtrrv, which is declared in FocusListFragment, so that initList
 * and the load callbacks have a list to work on. A layout without recy_focus_hospital_list fails
 * at bind time, and unbind clears the reference.
 */
package com.dornemex.mobile.healthmanagement.business.focus.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dornemex.mobile.healthmanagement.R;

/**
 * Binds the followed-hospital list; the list is required.
 */
public class FocusHospitalFragment$$ViewBinder<T extends FocusHospitalFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.mPtrrv = finder.castView((View) finder.findRequiredView(source, R.id.recy_focus_hospital_list, "field 'mPtrrv'"), R.id.recy_focus_hospital_list, "field 'mPtrrv'");
    }

    @Override
    public void unbind(T target) {
        target.mPtrrv = null;
    }
}
