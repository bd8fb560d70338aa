/*
 * Binds the phone-change screen's views to fields on AlterTelActivity. bind first lets the parent
 * toolbar binder bind its own views, then looks up each required view by id and casts it to the
 * field's type. unbind clears the same five fields after the parent's unbind.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

public class AlterTelActivity$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.account.setting.AlterTelActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is missing from the inflated layout, and the description
    // string names the field in that error, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.txt_binding_tel, "field 'mBindingTelTxt'");
    target.mBindingTelTxt = finder.castView(view, R.id.txt_binding_tel, "field 'mBindingTelTxt'");
    view = finder.findRequiredView(source, R.id.edt_bind_tel, "field 'mBindTelEdt'");
    target.mBindTelEdt = finder.castView(view, R.id.edt_bind_tel, "field 'mBindTelEdt'");
    view = finder.findRequiredView(source, R.id.edt_bind_tel_vcode, "field 'mBindTelVcodeEdt'");
    target.mBindTelVcodeEdt = finder.castView(view, R.id.edt_bind_tel_vcode, "field 'mBindTelVcodeEdt'");
    view = finder.findRequiredView(source, R.id.btn_bind_tel_vcode, "field 'mSendVcodeBtn'");
    target.mSendVcodeBtn = finder.castView(view, R.id.btn_bind_tel_vcode, "field 'mSendVcodeBtn'");
    view = finder.findRequiredView(source, R.id.btn_alter_tel, "field 'btn_alter_tel'");
    target.btn_alter_tel = finder.castView(view, R.id.btn_alter_tel, "field 'btn_alter_tel'");
  }

  /**
   * After unbind the view fields are null, so any code that touches them later must not run once
   * the views are released.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mBindingTelTxt = null;
    target.mBindTelEdt = null;
    target.mBindTelVcodeEdt = null;
    target.mSendVcodeBtn = null;
    target.btn_alter_tel = null;
  }
}
