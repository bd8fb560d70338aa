/*
 * Binds and releases the view fields of RegisterPhoneActivity for ButterKnife. First the base
 * toolbar binder binds its own fields. Then bind looks up each required view by id in the source,
 * casts it to the field's type and assigns it. Unbind clears the same five fields after the base
 * class clears its own.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.view.View;

import com.dornemex.mobile.healthmanagement.R;

public class RegisterPhoneActivity$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.register.RegisterPhoneActivity> extends com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // has the wrong type; both name the field in the message.
    view = finder.findRequiredView(source, R.id.txt_register_phone_tel, "field 'txt_register_phone_tel'");
    target.txt_register_phone_tel = finder.castView(view, R.id.txt_register_phone_tel, "field 'txt_register_phone_tel'");
    view = finder.findRequiredView(source, R.id.edt_register_vcode, "field 'edt_register_vcode'");
    target.edt_register_vcode = finder.castView(view, R.id.edt_register_vcode, "field 'edt_register_vcode'");
    view = finder.findRequiredView(source, R.id.btn_register_time, "field 'btn_register_time'");
    target.btn_register_time = finder.castView(view, R.id.btn_register_time, "field 'btn_register_time'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
    target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
    view = finder.findRequiredView(source, R.id.btn_resister_register, "field 'mRegisterBtn'");
    target.mRegisterBtn = finder.castView(view, R.id.btn_resister_register, "field 'mRegisterBtn'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.txt_register_phone_tel = null;
    target.edt_register_vcode = null;
    target.btn_register_time = null;
    target.txt_time = null;
    target.mRegisterBtn = null;
  }
}
