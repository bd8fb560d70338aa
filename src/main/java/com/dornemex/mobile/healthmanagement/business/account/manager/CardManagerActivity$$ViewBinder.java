/*
 * Connects the card list view to mCardRecy after the base class's binding runs, and clears it
 * again on unbind.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

/**
 * Binds the card list; adding is the toolbar click text.
 */
public class CardManagerActivity$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.account.manager.CardManagerActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Throws if the layout lacks recy_card_manager; this text names the field in that error.
    view = finder.findRequiredView(source, R.id.recy_card_manager, "field 'mCardRecy'");
    target.mCardRecy = finder.castView(view, R.id.recy_card_manager, "field 'mCardRecy'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mCardRecy = null;
  }
}
