/*
 * Binds and clears the four view fields of PayHelpDialog. bind looks up each view by id in the
 * source, casts it to the field's type and assigns it; unbind sets the same fields back to null.
 */
package com.dornemex.mobile.healthmanagement.business.web.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.dornemex.mobile.healthmanagement.R;

public class PayHelpDialog$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.web.dialog.PayHelpDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so a missing id stops the bind with an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.llyt_pay_help_circles, "field 'circlesLlyt'");
    target.circlesLlyt = finder.castView(view, R.id.llyt_pay_help_circles, "field 'circlesLlyt'");
    view = finder.findRequiredView(source, R.id.txt_pay_help_hint, "field 'hintTxt'");
    target.hintTxt = finder.castView(view, R.id.txt_pay_help_hint, "field 'hintTxt'");
    view = finder.findRequiredView(source, R.id.vp_pay_help_content, "field 'contentVp'");
    target.contentVp = finder.castView(view, R.id.vp_pay_help_content, "field 'contentVp'");
    view = finder.findRequiredView(source, R.id.ibtn_pay_help_close, "field 'closeIbtn'");
    target.closeIbtn = finder.castView(view, R.id.ibtn_pay_help_close, "field 'closeIbtn'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the dialog's hold on views it no longer shows.
    target.circlesLlyt = null;
    target.hintTxt = null;
    target.contentVp = null;
    target.closeIbtn = null;
  }
}
