/*
 * Finds the five views of the forgot-password form by id, casts each to the type of its field and
 * stores it on the activity, after the base class's binder has bound its own fields. Every view is
 * required, so a layout that lacks one of these ids fails at bind time with an error naming the
 * field. unbind runs the base unbind and then nulls the same five fields, so the finished activity
 * no longer holds its views.
 */
package com.dornemex.mobile.healthmanagement.business.forget;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

/**
 * Wires the views of ForgetActivity by id; the click listeners are set in initViews.
 */
public class ForgetActivity$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.forget.ForgetActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // One View local is reused for each lookup. The quoted string names the field in the failure
    // message.
    View view;
    view = finder.findRequiredView(source, R.id.edt_forget_phone, "field 'mPhoneEdt'");
    target.mPhoneEdt = finder.castView(view, R.id.edt_forget_phone, "field 'mPhoneEdt'");
    view = finder.findRequiredView(source, R.id.edt_forget_vcode, "field 'mVcodeEdt'");
    target.mVcodeEdt = finder.castView(view, R.id.edt_forget_vcode, "field 'mVcodeEdt'");
    view = finder.findRequiredView(source, R.id.btn_forget_vcode, "field 'mSendVCodeBtn'");
    target.mSendVCodeBtn = finder.castView(view, R.id.btn_forget_vcode, "field 'mSendVCodeBtn'");
    view = finder.findRequiredView(source, R.id.edt_forget_password, "field 'mPasswordEdt'");
    target.mPasswordEdt = finder.castView(view, R.id.edt_forget_password, "field 'mPasswordEdt'");
    view = finder.findRequiredView(source, R.id.btn_forget_submit, "field 'mSubmitBtn'");
    target.mSubmitBtn = finder.castView(view, R.id.btn_forget_submit, "field 'mSubmitBtn'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mPhoneEdt = null;
    target.mVcodeEdt = null;
    target.mSendVCodeBtn = null;
    target.mPasswordEdt = null;
    target.mSubmitBtn = null;
  }
}
