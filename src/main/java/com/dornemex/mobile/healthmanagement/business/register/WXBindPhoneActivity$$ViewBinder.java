/*
 * Binds the four view fields of WXBindPhoneActivity for ButterKnife, after the base toolbar binder
 * has bound its own. Unbind clears the same four after the base class does.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.view.View;

import com.dornemex.mobile.healthmanagement.R;

public class WXBindPhoneActivity$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.register.WXBindPhoneActivity> extends com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup throws when the id is missing from the layout or the view has another type; the
    // quoted field name goes into that message.
    view = finder.findRequiredView(source, R.id.edt_bind_tel, "field 'mBindTelEdt'");
    target.mBindTelEdt = finder.castView(view, R.id.edt_bind_tel, "field 'mBindTelEdt'");
    view = finder.findRequiredView(source, R.id.edt_bind_tel_vcode, "field 'mBindTelVcodeEdt'");
    target.mBindTelVcodeEdt = finder.castView(view, R.id.edt_bind_tel_vcode, "field 'mBindTelVcodeEdt'");
    view = finder.findRequiredView(source, R.id.btn_bind_tel_vcode, "field 'mSendVcodeBtn'");
    target.mSendVcodeBtn = finder.castView(view, R.id.btn_bind_tel_vcode, "field 'mSendVcodeBtn'");
    view = finder.findRequiredView(source, R.id.btn_alter_tel, "field 'btn_alter_tel'");
    target.btn_alter_tel = finder.castView(view, R.id.btn_alter_tel, "field 'btn_alter_tel'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mBindTelEdt = null;
    target.mBindTelVcodeEdt = null;
    target.mSendVcodeBtn = null;
    target.btn_alter_tel = null;
  }
}
