/*
 * Binds the registration screen's views to the fields of a RegisterActivity after the base toolbar
 * binding has run, and clears those fields again on unbind. bind looks up each required view by
 * resource id, casts it to the field's declared type and stores it on the target. The agreement
 * link is not stored: it only gets a debouncing click listener that forwards to toAgreement.
 * unbind lets the base class unbind first and then nulls the same seven fields.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

public class RegisterActivity$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.register.RegisterActivity>
        extends BaseBackToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The base binder runs first so the toolbar views of the parent activity are bound before this
    // screen's own views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edt_register_tel, "field 'mPhoneViewEdt'");
    target.mPhoneViewEdt = finder.castView(view, R.id.edt_register_tel, "field 'mPhoneViewEdt'");
    view = finder.findRequiredView(source, R.id.edt_register_vcode, "field 'mVcodeViewEdt'");
    target.mVcodeViewEdt = finder.castView(view, R.id.edt_register_vcode, "field 'mVcodeViewEdt'");
    view = finder.findRequiredView(source, R.id.register_edit_nickname, "field 'mNickNameView'");
    target.mNickNameView =
        finder.castView(view, R.id.register_edit_nickname, "field 'mNickNameView'");
    view = finder.findRequiredView(source, R.id.edt_register_password, "field 'mPasswordViewEdt'");
    target.mPasswordViewEdt =
        finder.castView(view, R.id.edt_register_password, "field 'mPasswordViewEdt'");
    view = finder.findRequiredView(source, R.id.btn_resister_register, "field 'mRegisterBtn'");
    target.mRegisterBtn = finder.castView(view, R.id.btn_resister_register, "field 'mRegisterBtn'");
    view = finder.findRequiredView(source, R.id.btn_register_time, "field 'mSendVCodeBtn'");
    target.mSendVCodeBtn = finder.castView(view, R.id.btn_register_time, "field 'mSendVCodeBtn'");
    view = finder.findRequiredView(source, R.id.igv_setpaswordvisible, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.igv_setpaswordvisible, "field 'checkBox'");
    // This is a method binding, so the view is not kept in a field and unbind has nothing to clear
    // for it; the listener stays attached to the view.
    view = finder.findRequiredView(source, R.id.txt_register_to_kingdee, "method 'toAgreement'");
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
    // double tap opens the agreement page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toAgreement();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // These nulls mirror the assignments in bind; any field added there must also be cleared here.
    target.mPhoneViewEdt = null;
    target.mVcodeViewEdt = null;
    target.mNickNameView = null;
    target.mPasswordViewEdt = null;
    target.mRegisterBtn = null;
    target.mSendVCodeBtn = null;
    target.checkBox = null;
  }
}
