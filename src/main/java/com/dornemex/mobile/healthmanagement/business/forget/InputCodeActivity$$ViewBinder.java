/*
 * Binds InputCodeActivity's views to its fields and attaches click listeners to the next button
 * and the resend text, then clears those fields again on unbind. bind looks up each id in source
 * through the Finder, casts the view and stores it on the target. The last argument of each call
 * is the text ButterKnife puts in the error when a lookup or cast fails.
 */
package com.dornemex.mobile.healthmanagement.business.forget;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

/**
 * Wires the views of InputCodeActivity by id; every lookup is required, so a layout missing one of
 * these ids fails at bind time.
 */
public class InputCodeActivity$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.forget.InputCodeActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    // The parent binder runs first, so the fields declared on BaseBackToolBarActivity are bound
    // before this activity's own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_reset_code_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_reset_code_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.edt_reset_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.edt_reset_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.btn_reset_code_next, "field 'btnNext' and method 'next'");
    target.btnNext = finder.castView(view, R.id.btn_reset_code_next, "field 'btnNext'");
    // The next button gets a debouncing listener that calls next, which is how the @OnClick
    // method is reached.
    view.setOnClickListener(
      new com.dornemex.mobile.healthmanagement.business.forget.CodeNextClickListener(this, target)
    );
    // The resend text gets its own listener object, built from this binder and the target in the
    // same way as the next button's.
    view = finder.findRequiredView(source, R.id.tv_reset_resend, "field 'tvResend' and method 'resend'");
    target.tvResend = finder.castView(view, R.id.tv_reset_resend, "field 'tvResend'");
    view.setOnClickListener(
      new com.dornemex.mobile.healthmanagement.business.forget.CodeResendClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_reset_resend_time, "field 'tvResendTime'");
    target.tvResendTime = finder.castView(view, R.id.tv_reset_resend_time, "field 'tvResendTime'");
  }

  /**
   * Clears the bound views so the activity is not reached through them after unbind.
   */
  @Override public void unbind(T target) {
    // The parent clears its fields first. After that the target has none of these views until bind
    // runs again.
    super.unbind(target);

    target.tvPhoneNumber = null;
    target.etCode = null;
    target.btnNext = null;
    target.tvResend = null;
    target.tvResendTime = null;
  }
}
