/*
 * Binds MainActivity's three view fields to their layout ids and wires clicks on the mask view to
 * the activity's hideTab. findRequiredView fails for a missing id and names the field in its
 * message, and castView casts the view to the field's type. unbind nulls the same three fields but
 * leaves the click listener on the view.
 */
package com.dornemex.mobile.healthmanagement.business.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dornemex.mobile.healthmanagement.R;

public class MainActivity$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.main.MainActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.host_main, "field 'mTabHost'");
    target.mTabHost = finder.castView(view, R.id.host_main, "field 'mTabHost'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.main_content, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.mask_main, "field 'mask_main' and method 'hideTab'");
    target.mask_main = finder.castView(view, R.id.mask_main, "field 'mask_main'");
    // MaskClickListener debounces taps before it calls hideTab.
    view.setOnClickListener(new MaskClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mTabHost = null;
    target.contentLayout = null;
    target.mask_main = null;
  }
}
