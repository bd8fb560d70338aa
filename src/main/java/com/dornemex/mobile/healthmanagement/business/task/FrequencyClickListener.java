/*
 * Click listener for AlterDrugActivity that calls its changeFreq method; the debouncing base class
 * passes taps on to doClick and drops repeat clicks that arrive before it re-enables itself.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FrequencyClickListener extends DebouncingOnClickListener {
    final AlterDrugActivity$$ViewBinder binder;
    final AlterDrugActivity target;

    FrequencyClickListener(AlterDrugActivity$$ViewBinder binder, AlterDrugActivity alterDrugActivity) {
        this.binder = binder;
        this.target = alterDrugActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.changeFreq();
    }
}
