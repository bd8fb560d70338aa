/*
 * Binds the phone-entry screen's input field and next button into InputPhoneActivity after the
 * base toolbar binder, and nulls them on unbind. Both lookups are required, so a missing id fails
 * at bind time. Button clicks go through the debounced PhoneNextClickListener to next().
 */
package com.dornemex.mobile.healthmanagement.business.forget;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

public class InputPhoneActivity$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.forget.InputPhoneActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.autotxt_reset_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.autotxt_reset_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(
      new com.dornemex.mobile.healthmanagement.business.forget
        .PhoneNextClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Cleared after the parent unbind, so the activity holds no view references afterwards.
    target.etPhone = null;
    target.btnNext = null;
  }
}
