/*
 * Debounced click handler, built on ButterKnife's DebouncingOnClickListener, that sends the search
 * toolbar's back click to the activity's back().
 */
package com.dornemex.mobile.healthmanagement.base.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchBackClickListener extends DebouncingOnClickListener {
    SearchBackClickListener(BaseSearchToolBarActivity$$ViewBinder binder, BaseSearchToolBarActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    final BaseSearchToolBarActivity$$ViewBinder binder;
    final BaseSearchToolBarActivity activity;

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
