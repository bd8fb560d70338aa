/*
 * Connects PasswordLoginFragment to its inflated layout: bind looks up four views by id, casts
 * each into the matching fragment field, and attaches click listeners that call the fragment's
 * goForget and goRegister. unbind clears those four fields so the fragment no longer holds the
 * views.
 */
package com.dornemex.mobile.healthmanagement.business.login.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dornemex.mobile.healthmanagement.R;

public class PasswordLoginFragment$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.login.fragments.PasswordLoginFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field or method, when the id is absent from
    // source, so every view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.autotxt_login_username, "field 'userNameEdt'");
    target.userNameEdt = finder.castView(view, R.id.autotxt_login_username, "field 'userNameEdt'");
    view = finder.findRequiredView(source, R.id.edt_login_password, "field 'passwordEdt'");
    target.passwordEdt = finder.castView(view, R.id.edt_login_password, "field 'passwordEdt'");
    view = finder.findRequiredView(source, R.id.btn_login_sign_in, "field 'signInBtn'");
    target.signInBtn = finder.castView(view, R.id.btn_login_sign_in, "field 'signInBtn'");
    view = finder.findRequiredView(source, R.id.igv_setpaswordvisible, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.igv_setpaswordvisible, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.txt_login_forget, "method 'goForget'");
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // calls goForget once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.goForget(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.txt_login_regist, "method 'goRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.goRegister(
          );
        }
      });
  }

  /**
   * Only the fields are cleared; the two click listeners stay on their views and still reach the
   * target.
   */
  @Override
  public void unbind(T target) {
    target.userNameEdt = null;
    target.passwordEdt = null;
    target.signInBtn = null;
    target.checkBox = null;
  }
}
