/*
 * Binds the settings screen's views by resource id onto a SettingActivity. Each id is looked up
 * with findRequiredView, so a layout missing any of them fails at bind time with the quoted
 * description.
 */
package com.dornemex.mobile.healthmanagement.business.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    // The superclass binds the toolbar and back-navigation views first, so this only adds the
    // settings-specific ones.
    super.bind(finder, target, source);

    View view;
    // Only the exit button is kept as a field; its click handler is attached later in
    // SettingActivity.initViews.
    view = finder.findRequiredView(source, R.id.btn_setting_exit, "field 'exitBtn'");
    target.exitBtn = finder.castView(view, R.id.btn_setting_exit, "field 'exitBtn'");
    view = finder.findRequiredView(source, R.id.txt_setting_account, "method 'goAccountSetting'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap cannot open the same screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.goAccountSetting();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_setting_feedback, "method 'myMedicalRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.myMedicalRecord();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_setting_about, "method 'goAboutUs'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.goAboutUs();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_setting_message, "method 'goMessageSet'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.goMessageSet();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only exitBtn is cleared; the click listeners stay on their views and go away with the
    // layout.
    target.exitBtn = null;
  }
}
