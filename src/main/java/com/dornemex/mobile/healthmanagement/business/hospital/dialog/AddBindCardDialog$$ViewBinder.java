/*
 * Connects the six view fields of AddBindCardDialog to views looked up by resource id in a given
 * root, and clears them again on unbind. bind has to run before the dialog touches any of these
 * fields, and after unbind they are all null, so later access throws NullPointerException.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dornemex.mobile.healthmanagement.R;

public class AddBindCardDialog$$ViewBinder<T extends AddBindCardDialog> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so ButterKnife throws if the layout lacks the id; the
   * quoted field name only feeds that error message.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_dialog_add_hospital, "field 'etHospitalName'");
    target.etHospitalName = finder.castView(view, R.id.txt_dialog_add_hospital, "field 'etHospitalName'");
    view = finder.findRequiredView(source, R.id.txt_dialog_add_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.txt_dialog_add_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.txt_dialog_add_id, "field 'etIdcardNum'");
    target.etIdcardNum = finder.castView(view, R.id.txt_dialog_add_id, "field 'etIdcardNum'");
    view = finder.findRequiredView(source, R.id.txt_dialog_add_tel, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.txt_dialog_add_tel, "field 'etPhoneNum'");
    // The health card input is bound from edt_dialog_add_id, not from the txt_dialog_add_id used
    // for the ID number field just above.
    view = finder.findRequiredView(source, R.id.edt_dialog_add_id, "field 'edtHealthCard'");
    target.edtHealthCard = finder.castView(view, R.id.edt_dialog_add_id, "field 'edtHealthCard'");
    view = finder.findRequiredView(source, R.id.txt_dialog_add_sub, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.txt_dialog_add_sub, "field 'btnConfirm'");
  }

  @Override public void unbind(T target) {
    target.etHospitalName = null;
    target.etName = null;
    target.etIdcardNum = null;
    target.etPhoneNum = null;
    target.edtHealthCard = null;
    target.btnConfirm = null;
  }
}
