/*
 * Click listener for AlterDrugActivity that calls its changeUsage method; the debouncing base
 * class passes clicks to doClick and drops repeat clicks that arrive before it re-enables itself.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UsageClickListener extends DebouncingOnClickListener {
    final AlterDrugActivity$$ViewBinder binder;
    final AlterDrugActivity target;

    UsageClickListener(AlterDrugActivity$$ViewBinder binder, AlterDrugActivity alterDrugActivity) {
        this.binder = binder;
        this.target = alterDrugActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.changeUsage();
    }
}
