/*
 * Opens the search screen from the add-card activity on click. Its debouncing base class ignores
 * further clicks until the next main-thread frame.
 */
package com.dornemex.mobile.healthmanagement.business.hospital;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCardSearchClickListener extends DebouncingOnClickListener {
    final AddCardActivity$$ViewBinder viewBinder;
    final AddCardActivity activity;

    AddCardSearchClickListener(AddCardActivity$$ViewBinder viewBinder, AddCardActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toSearchActivity();
    }
}
