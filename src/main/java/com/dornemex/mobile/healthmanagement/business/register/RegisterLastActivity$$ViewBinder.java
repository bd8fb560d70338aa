/*
 * Binds the real-name field, the ID-number field and the submit button of RegisterLastActivity
 * after the base toolbar binding, and nulls those three fields after the base unbind.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

public class RegisterLastActivity$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.register.RegisterLastActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Runs the parent binding first so the toolbar views exist before this screen's views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edt_register_name, "field 'edt_register_name'");
    target.edt_register_name = finder.castView(view, R.id.edt_register_name, "field 'edt_register_name'");
    view = finder.findRequiredView(source, R.id.edt_register_id, "field 'edt_register_id'");
    target.edt_register_id = finder.castView(view, R.id.edt_register_id, "field 'edt_register_id'");
    view = finder.findRequiredView(source, R.id.btn_experence, "field 'btn_experence'");
    target.btn_experence = finder.castView(view, R.id.btn_experence, "field 'btn_experence'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clears exactly the fields assigned in bind; keep the two lists in step.
    target.edt_register_name = null;
    target.edt_register_id = null;
    target.btn_experence = null;
  }
}
