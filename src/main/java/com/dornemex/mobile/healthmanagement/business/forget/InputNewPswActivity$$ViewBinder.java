/*
 * Binds the new-password screen's views into InputNewPswActivity's fields after the base toolbar
 * binder has run, and nulls them again on unbind. Each view is looked up with findRequiredView, so
 * a layout that lacks any of the four ids fails at bind time, and the quoted field description
 * appears in the error. The confirm button also gets a NewPswNextClickListener, which routes its
 * clicks to next().
 */
package com.dornemex.mobile.healthmanagement.business.forget;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

public class InputNewPswActivity$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.forget.InputNewPswActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    // The parent binder runs first, so the inherited toolbar fields are bound before this screen's
    // own fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_reset_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_reset_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.autotxt_reset_psw, "field 'etNewPsw'");
    target.etNewPsw = finder.castView(view, R.id.autotxt_reset_psw, "field 'etNewPsw'");
    view = finder.findRequiredView(source, R.id.btn_queren, "field 'btnQueren' and method 'next'");
    target.btnQueren = finder.castView(view, R.id.btn_queren, "field 'btnQueren'");
    // setOnClickListener replaces any click listener already on the button, so this debounced
    // listener is the one that stays.
    view.setOnClickListener(
      new com.dornemex.mobile.healthmanagement.business.forget.NewPswNextClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.igv_setpaswordvisible, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.igv_setpaswordvisible, "field 'checkBox'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // These fields are cleared after the parent unbind, so the activity keeps no view references
    // and must not use them after unbinding.
    target.tvPhoneNumber = null;
    target.etNewPsw = null;
    target.btnQueren = null;
    target.checkBox = null;
  }
}
