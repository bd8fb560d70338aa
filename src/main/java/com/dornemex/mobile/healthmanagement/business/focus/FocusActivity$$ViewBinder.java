/*
 * Binds FocusActivity's annotated fields to views in its layout and wires the back button. bind
 * must run before initViews uses these fields, and unbind clears them again.
 */
package com.dornemex.mobile.healthmanagement.business.focus;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dornemex.mobile.healthmanagement.R;

public class FocusActivity$$ViewBinder<T extends FocusActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Looked up as optional, while the pager, the title and the back button are looked up as
    // required.
    view = finder.findOptionalView(source, R.id.tab_focus, null);
    target.tabFocusLayout = finder.castView(view, R.id.tab_focus, "field 'tabFocusLayout'");
    view = finder.findRequiredView(source, R.id.tab_focus_item, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.tab_focus_item, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'mToolBarTitle'");
    target.mToolBarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'mToolBarTitle'");
    view = finder.findRequiredView(source, R.id.ib_back, "method 'finishActivity'");
    // Gives the back button a FinishClickListener that calls finishActivity.
    view.setOnClickListener(new FinishClickListener(this, target));
  }

  /**
   * Only the three fields are cleared; the back button keeps its listener.
   */
  @Override public void unbind(T target) {
    target.tabFocusLayout = null;
    target.mViewPager = null;
    target.mToolBarTitle = null;
  }
}
