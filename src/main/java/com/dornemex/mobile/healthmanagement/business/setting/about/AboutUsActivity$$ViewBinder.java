/*
 * Binds the about screen's version label and its four clickable rows by id onto an
 * AboutUsActivity. A missing id fails at bind time, and each row's click is debounced before it
 * reaches the activity method.
 */
package com.dornemex.mobile.healthmanagement.business.setting.about;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // versionTxt must be bound before initViews runs, because initViews writes the version text
    // into it straight away.
    view = finder.findRequiredView(source, R.id.txt_about_version, "field 'versionTxt'");
    target.versionTxt = finder.castView(view, R.id.txt_about_version, "field 'versionTxt'");
    // The update row goes to forceUpdate, which starts the progress-dialog-driven version check.
    view = finder.findRequiredView(source, R.id.txt_about_update, "method 'forceUpdate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.forceUpdate();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_about_grade, "method 'grade'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.grade();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_about_welcome, "method 'welcome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.welcome();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_about_agreement, "method 'toAgreement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.toAgreement();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field binding is cleared; the click listeners are released with the views.
    target.versionTxt = null;
  }
}
