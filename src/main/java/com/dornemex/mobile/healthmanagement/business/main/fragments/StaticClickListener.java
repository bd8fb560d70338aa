/*
 * Debounced click handler created by the first index fragment's view binder. Every accepted click
 * calls the fragment's toStatic method, and the view argument is not consulted.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class StaticClickListener extends DebouncingOnClickListener {
        final IndexFragment$$ViewBinder binder;
        final IndexFragment fragment;

        StaticClickListener(IndexFragment$$ViewBinder viewbinder, IndexFragment indexFragment) {
            super();
            binder = viewbinder;
            fragment = indexFragment;
        }

        @Override
        public void doClick(View view) {
            fragment.toStatic();
        }
}
