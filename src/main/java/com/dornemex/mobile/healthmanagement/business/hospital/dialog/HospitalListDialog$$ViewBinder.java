/*
 * Binds HospitalListDialog's views with ButterKnife. bind finds each required view by id in
 * source, casts it into the matching package-visible field and gives the clear button a
 * ClearSearchClickListener. unbind nulls the same seven fields so the dialog drops its view
 * references. A missing view or a type mismatch throws an error that names the field or method
 * from the quoted strings.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.dornemex.mobile.healthmanagement.R;

public class HospitalListDialog$$ViewBinder<T extends HospitalListDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Only the clear button uses this local, because it is both stored in a field and given a
        // click listener.
        View view;
        // rl_common_search
        target.mCommomSearch = finder.castView((View) finder.findRequiredView(source,
                R.id.rl_common_search, "field 'mCommomSearch'"), R.id.rl_common_search, "field 'mCommomSearch'");
        // ll_most_hospital_list
        target.mMostHospitalList = finder.castView((View) finder.findRequiredView(source,
                R.id.ll_most_hospital_list, "field 'mMostHospitalList'"), R.id.ll_most_hospital_list, "field 'mMostHospitalList'");
        // recy_hospital_most_list
        target.mMostPtrrv = finder.castView((View) finder.findRequiredView(source,
                R.id.recy_hospital_most_list, "field 'mMostPtrrv'"), R.id.recy_hospital_most_list, "field 'mMostPtrrv'");
        // ll_hospital_list
        target.mHospitalList = finder.castView((View) finder.findRequiredView(source,
                R.id.ll_hospital_list, "field 'mHospitalList'"), R.id.ll_hospital_list, "field 'mHospitalList'");
        // recy_hospital_list
        target.mPtrrv = finder.castView((View) finder.findRequiredView(source,
                R.id.recy_hospital_list, "field 'mPtrrv'"), R.id.recy_hospital_list, "field 'mPtrrv'");
        // edt_common_search
        target.searchEdt = finder.castView((View) finder.findRequiredView(source,
                R.id.edt_common_search, "field 'searchEdt'"), R.id.edt_common_search, "field 'searchEdt'");
        // ib_clear
        view = finder.findRequiredView(source, R.id.ib_clear, "field 'iBClear' and method 'clearSearchText'");
        target.iBClear = finder.castView(view, R.id.ib_clear, "field 'iBClear'");
        // The listener keeps the target, so a click calls clearSearchText on the dialog that was
        // bound.
        view.setOnClickListener(new ClearSearchClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, in the same order.
        target.mCommomSearch = null;
        target.mMostHospitalList = null;
        target.mMostPtrrv = null;
        target.mHospitalList = null;
        target.mPtrrv = null;
        target.searchEdt = null;
        target.iBClear = null;
    }
}
