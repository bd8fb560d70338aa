/*
 * Binds the password login screen's views for ButterKnife. bind looks up each required view by id,
 * casts it into the matching field on the activity and wires the forget link; unbind clears the
 * same four fields.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

public class LoginPasswordActivity$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.login.LoginPasswordActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The parent binder runs first so the toolbar views from the base activity are bound before
    // this screen's fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.autotxt_login_username, "field 'userNameEdt'");
    target.userNameEdt = finder.castView(view, R.id.autotxt_login_username, "field 'userNameEdt'");
    view = finder.findRequiredView(source, R.id.edt_login_password, "field 'passwordEdt'");
    target.passwordEdt = finder.castView(view, R.id.edt_login_password, "field 'passwordEdt'");
    view = finder.findRequiredView(source, R.id.btn_login_sign_in, "field 'signInBtn'");
    target.signInBtn = finder.castView(view, R.id.btn_login_sign_in, "field 'signInBtn'");
    view = finder.findRequiredView(source, R.id.igv_setpaswordvisible, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.igv_setpaswordvisible, "field 'checkBox'");
    // The forget link is not stored in a field; it only gets a click listener that calls the
    // activity's goForget.
    view = finder.findRequiredView(source, R.id.txt_login_forget, "method 'goForget'");
    view.setOnClickListener(new ForgetClickListener(this, target));
  }

  /**
   * Only the four view fields are nulled here; the forget link's listener stays on its view.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.userNameEdt = null;
    target.passwordEdt = null;
    target.signInBtn = null;
    target.checkBox = null;
  }
}
