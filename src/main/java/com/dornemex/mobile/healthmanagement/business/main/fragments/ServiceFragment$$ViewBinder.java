/*
 * Binds ServiceFragment to its layout in ButterKnife's ViewBinder form. bind finds the toolbar
 * title and eight menu views in source and stores the title in mToolbarTitleTxt. It attaches a
 * click listener, built with this binder and the target, to each menu view, and unbind clears the
 * stored title. The menu ids are the same ones MyFragment's binder uses.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dornemex.mobile.healthmanagement.R;

public class ServiceFragment$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.main.fragments.ServiceFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is missing, so a layout
    // without the toolbar title fails at bind time.
    view = finder.findRequiredView(source, R.id.txt_common_fragment_toolbar_title, "field 'mToolbarTitleTxt'");
    target.mToolbarTitleTxt = finder.castView(view, R.id.txt_common_fragment_toolbar_title, "field 'mToolbarTitleTxt'");
    view = finder.findRequiredView(source, R.id.txt_my_consult, "method 'myConsult'");
    view.setOnClickListener(new ServiceFragmentConsultClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_my_register, "method 'myRegister'");
    view.setOnClickListener(new ServiceFragmentRegisterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_my_bill, "method 'myBill'");
    view.setOnClickListener(new ServiceFragmentBillClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_my_medical_record, "method 'myMedicalRecord'");
    view.setOnClickListener(new ServiceFragmentMedicalRecordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_my_check, "method 'myCheck'");
    view.setOnClickListener(new ServiceFragmentCheckClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_my_reback, "method 'myReback'");
    view.setOnClickListener(new ServiceFragmentRebackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_my_in_hospital, "method 'myInHospital'");
    view.setOnClickListener(new ServiceFragmentInHospitalClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_my_in_test, "method 'myTest'");
    view.setOnClickListener(new ServiceFragmentTestClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mToolbarTitleTxt = null;
  }
}
