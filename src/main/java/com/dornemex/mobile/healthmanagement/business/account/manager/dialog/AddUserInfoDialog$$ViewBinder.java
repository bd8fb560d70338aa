/*
 * Connects an AddUserInfoDialog to its layout. bind looks up each of five views by id in the
 * source, casts it to the field's type and stores it on the target. unbind sets the same five
 * fields back to null.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dornemex.mobile.healthmanagement.R;

public class AddUserInfoDialog$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.account.manager.dialog.AddUserInfoDialog> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the layout lacks the id, so every id
    // used here must exist in the dialog layout.
    view = finder.findRequiredView(source, R.id.ll_patient_add_myself_tip, "field 'mPatientAddMyselfTip'");
    target.mPatientAddMyselfTip = finder.castView(view, R.id.ll_patient_add_myself_tip, "field 'mPatientAddMyselfTip'");
    view = finder.findRequiredView(source, R.id.edt_manager_dialog_name, "field 'nameEdt'");
    target.nameEdt = finder.castView(view, R.id.edt_manager_dialog_name, "field 'nameEdt'");
    view = finder.findRequiredView(source, R.id.edt_manager_dialog_phone, "field 'phoneEdt'");
    target.phoneEdt = finder.castView(view, R.id.edt_manager_dialog_phone, "field 'phoneEdt'");
    view = finder.findRequiredView(source, R.id.edt_manager_dialog_card, "field 'idCardEdt'");
    target.idCardEdt = finder.castView(view, R.id.edt_manager_dialog_card, "field 'idCardEdt'");
    view = finder.findRequiredView(source, R.id.btn_manager_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_manager_confirm, "field 'btnConfirm'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the dialog's view fields are null, so code that touches them must run between
    // bind and unbind.
    target.mPatientAddMyselfTip = null;
    target.nameEdt = null;
    target.phoneEdt = null;
    target.idCardEdt = null;
    target.btnConfirm = null;
  }
}
