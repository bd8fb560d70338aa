/*
 * Debounced click handler created by the first index fragment's view binder. Each accepted click
 * calls the fragment's toJiuyiList navigation, and ButterKnife's base class drops rapid repeat
 * taps.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class JiuyiClickListener extends DebouncingOnClickListener {
        final IndexFragment$$ViewBinder binder;
        final IndexFragment fragment;
          JiuyiClickListener(IndexFragment$$ViewBinder viewbinder, IndexFragment indexpermiaryfragment) {
            super();
            binder = viewbinder;
            fragment = indexpermiaryfragment;
        }

        @Override
        public void doClick(View view) {
            fragment.toJiuyiList();
        }
}
