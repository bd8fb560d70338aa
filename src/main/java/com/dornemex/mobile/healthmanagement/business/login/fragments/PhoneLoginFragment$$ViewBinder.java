/*
 * Binds PhoneLoginFragment's layout views to its fields by id and wires the agreement link to
 * toAgreement. bind must run before the fragment touches these fields, and unbind sets them back
 * to null. findRequiredView fails on an id missing from the layout, and its message names the
 * field or method involved.
 */
package com.dornemex.mobile.healthmanagement.business.login.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.dornemex.mobile.healthmanagement.R;

public class PhoneLoginFragment$$ViewBinder<T extends PhoneLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.autotxt_login_username, "field 'userNameEdt'");
    target.userNameEdt = finder.castView(view, R.id.autotxt_login_username, "field 'userNameEdt'");
    view = finder.findRequiredView(source, R.id.edt_login_password, "field 'passwordEdt'");
    target.passwordEdt = finder.castView(view, R.id.edt_login_password, "field 'passwordEdt'");
    view = finder.findRequiredView(source, R.id.btn_login_sign_in, "field 'signInBtn'");
    target.signInBtn = finder.castView(view, R.id.btn_login_sign_in, "field 'signInBtn'");
    view = finder.findRequiredView(source, R.id.txt_login_vcode, "field 'txt_login_vcode'");
    target.txt_login_vcode = finder.castView(view, R.id.txt_login_vcode, "field 'txt_login_vcode'");
    // The agreement link is looked up only to attach a listener and is not stored, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.txt_login_to_kingdee, "method 'toAgreement'");
    view.setOnClickListener(new AgreementClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.userNameEdt = null;
    target.passwordEdt = null;
    target.signInBtn = null;
    target.txt_login_vcode = null;
  }
}
