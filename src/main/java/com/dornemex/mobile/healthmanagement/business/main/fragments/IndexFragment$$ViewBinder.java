/*
 * Connects the fields of an IndexFragment to views in an inflated layout and attaches click
 * listeners, following ButterKnife's ViewBinder contract. bind looks up each view by resource ID
 * with findRequiredView, casts it to the field's type with castView, and stores it on the target.
 * unbind nulls those fields again. The same local variable is reused for each lookup, so a
 * listener must be attached right after its own lookup, before the variable is overwritten.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.dornemex.mobile.healthmanagement.R;

public class IndexFragment$$ViewBinder<T extends IndexFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the ID is missing from the source layout, and the quoted
        // description is used in that error. A layout without any of these IDs therefore stops
        // binding at that line, and the fields after it are left unset.
        view = finder.findRequiredView(source, R.id.ntsv, "field 'nestedScrollView'");
        target.nestedScrollView = finder.castView(view, R.id.ntsv, "field 'nestedScrollView'");
        view = finder.findRequiredView(source, R.id.slayout_common, "field 'mSlider'");
        target.mSlider = finder.castView(view, R.id.slayout_common, "field 'mSlider'");
        view = finder.findRequiredView(source, R.id.txt_main_index_locate, "field 'locateTxt'");
        target.locateTxt = finder.castView(view, R.id.txt_main_index_locate, "field 'locateTxt'");
        view = finder.findRequiredView(source, R.id.recy_main_index_hospitals, "field 'mHospitalListRecyView'");
        target.mHospitalListRecyView = finder.castView(view, R.id.recy_main_index_hospitals, "field 'mHospitalListRecyView'");
        // This view is both a field and a click target. The description names the field and the
        // method, and the listener is built with this binder and the target.
        view = finder.findRequiredView(source, R.id.rl_common_search, "field 'llCommonSearch' and method 'commonSearch'");
        target.llCommonSearch = finder.castView(view, R.id.rl_common_search, "field 'llCommonSearch'");
        view.setOnClickListener(new IndexFragmentSearchClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ll_search_label, "field 'llSearchLabel'");
        target.llSearchLabel = finder.castView(view, R.id.ll_search_label, "field 'llSearchLabel'");
        view = finder.findRequiredView(source, R.id.ib_search_input_tip, "field 'ibSearchInputTip'");
        target.ibSearchInputTip = finder.castView(view, R.id.ib_search_input_tip, "field 'ibSearchInputTip'");
        view = finder.findRequiredView(source, R.id.edt_common_search, "field 'edtCommonSearch' and method 'commonSearch'");
        target.edtCommonSearch = finder.castView(view, R.id.edt_common_search, "field 'edtCommonSearch'");
        view.setOnClickListener(new IndexFragmentCommonSearchClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ib_voice_search, "field 'ibVoiceSearch' and method 'voiceSearch'");
        target.ibVoiceSearch = finder.castView(view, R.id.ib_voice_search, "field 'ibVoiceSearch'");
        view.setOnClickListener(new IndexFragmentVoiceSearchClickListener(this, target));
        // ll_voice_search gets no field, only a listener. Its description names 'voiceSearch', the
        // same method named for ib_voice_search at the previous lookup.
        view = finder.findRequiredView(source, R.id.ll_voice_search, "method 'voiceSearch'");
        view.setOnClickListener(new IndexFragmentVoiceSearchButtonClickListener(this, target));
        view = finder.findRequiredView(source, R.id.smart_guide, "method 'smartGuide'");
        view.setOnClickListener(new IndexFragmentSmartGuideClickListener(this, target));
        view = finder.findRequiredView(source, R.id.consult_service, "method 'consultService'");
        view.setOnClickListener(new IndexFragmentConsultServiceClickListener(this, target));
        view = finder.findRequiredView(source, R.id.appointment_service, "method 'regiserService'");
        view.setOnClickListener(new IndexFragmentRegisterServiceClickListener(this, target));
        // From here on each view is looked up only to attach a listener, and none of them is
        // stored on the target.
        view = finder.findRequiredView(source, R.id.ll_jiuyi_list, "method 'toJiuyiList'");
        view.setOnClickListener(new JiuyiClickListener(this, target));

        view = finder.findRequiredView(source, R.id.ll_static, "method 'toStatic'");
        view.setOnClickListener(new StaticClickListener(this, target));

        view = finder.findRequiredView(source, R.id.ll_service_report_reading, "method 'reportReading'");
        view.setOnClickListener(new IndexFragmentReportReadingClickListener(this, target));

        view = finder.findRequiredView(source, R.id.ll_service_medicines_consult, "method 'medicinesConsult'");
        view.setOnClickListener(new IndexFragmentMedicinesConsultClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // unbind clears only the nine bound fields. Listeners attached in bind are not removed
        // here and stay on their views.
        target.nestedScrollView = null;
        target.mSlider = null;
        target.locateTxt = null;
        target.mHospitalListRecyView = null;
        target.llCommonSearch = null;
        target.llSearchLabel = null;
        target.ibSearchInputTip = null;
        target.edtCommonSearch = null;
        target.ibVoiceSearch = null;
    }
}
