/*
 * Looks up the five views of the password form by id, casts each to the type of its field and
 * stores it on the activity, after the base class's binder has bound its own fields. Every view is
 * required, so a layout that lacks one of these ids fails at bind time with an error naming the
 * field. unbind runs the base unbind first and then nulls the same five fields, so the finished
 * activity no longer holds its views.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

/**
 * Binds the password form; the click listeners are set in initViews.
 */
public class AlterPasswordActivity$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.account.setting.AlterPasswordActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // One View local is reused for each lookup. The quoted string names the field in the failure
    // message.
    View view;
    view = finder.findRequiredView(source, R.id.edt_alter_password_vcode, "field 'mVcodeEdt'");
    target.mVcodeEdt = finder.castView(view, R.id.edt_alter_password_vcode, "field 'mVcodeEdt'");
    view = finder.findRequiredView(source, R.id.btn_alter_password_vcode, "field 'mAlterVcodeBtn'");
    target.mAlterVcodeBtn = finder.castView(view, R.id.btn_alter_password_vcode, "field 'mAlterVcodeBtn'");
    view = finder.findRequiredView(source, R.id.edt_alter_password_new, "field 'mNewPasswordEdt'");
    target.mNewPasswordEdt = finder.castView(view, R.id.edt_alter_password_new, "field 'mNewPasswordEdt'");
    view = finder.findRequiredView(source, R.id.chk_alter_password_visible, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.chk_alter_password_visible, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.btn_alter_password_submit, "field 'mSubmitBtn'");
    target.mSubmitBtn = finder.castView(view, R.id.btn_alter_password_submit, "field 'mSubmitBtn'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mVcodeEdt = null;
    target.mAlterVcodeBtn = null;
    target.mNewPasswordEdt = null;
    target.checkBox = null;
    target.mSubmitBtn = null;
  }
}
