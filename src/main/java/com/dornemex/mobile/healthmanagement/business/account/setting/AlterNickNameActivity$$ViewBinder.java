/*
 * Binds the nickname EditText of AlterNickNameActivity after the base class's binder has bound its
 * own fields. A layout without edt_alter_nickname fails at bind time with a message naming
 * mNickNameEdt. unbind nulls the field so the view is not held after the screen goes.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

/**
 * Binds the nickname field; saving is the toolbar click text.
 */
public class AlterNickNameActivity$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.account.setting.AlterNickNameActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The base class binds first, so its inherited fields are set before this class's field.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edt_alter_nickname, "field 'mNickNameEdt'");
    target.mNickNameEdt = finder.castView(view, R.id.edt_alter_nickname, "field 'mNickNameEdt'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mNickNameEdt = null;
  }
}
