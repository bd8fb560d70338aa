/*
 * Click listener for AlterDrugActivity that calls its changeDosage method; the debouncing base
 * class passes clicks to doClick and drops repeat clicks that arrive before it re-enables itself.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DosageClickListener extends DebouncingOnClickListener {
    final AlterDrugActivity$$ViewBinder binder;
    final AlterDrugActivity target;

    DosageClickListener(AlterDrugActivity$$ViewBinder binder, AlterDrugActivity alterDrugActivity) {
        this.binder = binder;
        this.target = alterDrugActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.changeDosage();
    }
}
