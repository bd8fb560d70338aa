/*
 * Forwards clicks on the main mask view to MainActivity.hideTab; the debouncing base class ignores
 * rapid repeat clicks.
 */
package com.dornemex.mobile.healthmanagement.business.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MaskClickListener extends DebouncingOnClickListener {

    final MainActivity$$ViewBinder binder;
    final MainActivity activity;

    MaskClickListener(MainActivity$$ViewBinder viewBinder, MainActivity mainActivity) {
        binder = viewBinder;
        activity = mainActivity;
    }

    @Override
    public void doClick(View view) {
        activity.hideTab();
    }
}
