/*
 * Binds the splash screen's two views. Each view is looked up by id in the source, cast to its
 * field's type, stored on the activity and given its click listener.
 */
package com.dornemex.mobile.healthmanagement.business.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dornemex.mobile.healthmanagement.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_ad, "field 'mIvAd' and method 'adAction'");
    target.mIvAd = finder.castView(view, R.id.iv_ad, "field 'mIvAd'");
    view.setOnClickListener(new AdClickListener(this, target));
    view = finder.findRequiredView(source, R.id.relay_skip, "field 'mrelaySkip' and method 'relaySkip'");
    target.mrelaySkip = finder.castView(view, R.id.relay_skip, "field 'mrelaySkip'");
    view.setOnClickListener(new RelaySkipClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared; the click listeners set in bind stay attached to the views.
    target.mIvAd = null;
    target.mrelaySkip = null;
  }
}
