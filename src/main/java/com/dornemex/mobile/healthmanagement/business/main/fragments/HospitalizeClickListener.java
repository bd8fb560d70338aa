/*
 * Debounced click handler wired by the second index fragment's view binder. It forwards each
 * accepted click to the fragment's hospitalize action and ignores the clicked view.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 住院跳转
 */
    class HospitalizeClickListener extends DebouncingOnClickListener {
        final IndexFragment2$$ViewBinder binder;
        final IndexFragment2 fragment;

        HospitalizeClickListener(IndexFragment2$$ViewBinder indexfragment2$$viewbinder, IndexFragment2 indexfragment2) {
            super();
            binder = indexfragment2$$viewbinder;
            fragment = indexfragment2;
        }

        @Override
        public void doClick(View view) {
            fragment.hospitalize();
        }
}
