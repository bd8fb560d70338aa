/*
 * Wires MyFragment to its inflated layout in ButterKnife's ViewBinder form. bind looks up eighteen
 * views in source through the Finder, stores three of them in the fragment's package-visible
 * fields, and gives every one a click listener built with this binder and the target fragment.
 * unbind is the counterpart and nulls the three stored fields. The field and method names in the
 * description strings match MyFragment's @Bind and @OnClick members, and they only appear in error
 * messages.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dornemex.mobile.healthmanagement.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.main.fragments.MyFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for each id, so each listener must be set on the view
    // just found, before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.txt_my_name, "field 'mNameViewTxt' and method 'goLogin'");
    // castView casts to the field's declared type and fails with the description if the layout
    // uses an incompatible widget.
    target.mNameViewTxt = finder.castView(view, R.id.txt_my_name, "field 'mNameViewTxt'");
    view.setOnClickListener(new MyFragmentLoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_my_picture, "field 'mAvatarViewImg' and method 'goAccountSetting'");
    target.mAvatarViewImg = finder.castView(view, R.id.img_my_picture, "field 'mAvatarViewImg'");
    view.setOnClickListener(new MyFragmentAccountSettingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rllt_main_my_go_member, "field 'goMemberRllt' and method 'rlltOnClick'");
    target.goMemberRllt = finder.castView(view, R.id.rllt_main_my_go_member, "field 'goMemberRllt'");
    view.setOnClickListener(new MyFragmentRlltClickListener(this, target));
    // From here on, views are looked up only to attach their click listeners and are not kept in
    // any field.
    view = finder.findRequiredView(source, R.id.txt_my_setting, "method 'goSetting'");
    view.setOnClickListener(new MyFragmentSettingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_my_family, "method 'myFamily'");
    view.setOnClickListener(new MyFragmentFamilyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.hospitalize, "method 'hospitalize'");
    view.setOnClickListener(new MyFragmentHospitalizeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_my_focus, "method 'myFocus'");
    view.setOnClickListener(new MyFragmentFocusClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_setting_account, "method 'goAccountSettingAlso'");
    view.setOnClickListener(new MyFragmentAccountSettingAlsoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_setting_message, "method 'goMessageSet'");
    view.setOnClickListener(new MyFragmentMessageSetClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_setting_about, "method 'goAboutUs'");
    view.setOnClickListener(new MyFragmentAboutUsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_my_consult, "method 'myConsult'");
    view.setOnClickListener(new MyFragmentConsultClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_my_register, "method 'myRegister'");
    view.setOnClickListener(new MyFragmentRegisterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_my_bill, "method 'myBill'");
    view.setOnClickListener(new MyFragmentBillClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_my_medical_record, "method 'myMedicalRecord'");
    view.setOnClickListener(new MyFragmentMedicalRecordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_my_check, "method 'myCheck'");
    view.setOnClickListener(new MyFragmentCheckClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_my_reback, "method 'myReback'");
    view.setOnClickListener(new MyFragmentRebackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_my_in_hospital, "method 'myInHospital'");
    view.setOnClickListener(new MyFragmentInHospitalClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_my_in_test, "method 'myTest'");
    view.setOnClickListener(new MyFragmentTestClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mNameViewTxt = null;
    target.mAvatarViewImg = null;
    target.goMemberRllt = null;
  }
}
