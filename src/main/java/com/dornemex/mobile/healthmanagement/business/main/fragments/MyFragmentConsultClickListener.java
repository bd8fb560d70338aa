/*
 * Routes a debounced tap to MyFragment.myConsult(). The ButterKnife base ignores any click that
 * arrives before its posted re-enable runs.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentConsultClickListener extends DebouncingOnClickListener {
        final MyFragment$$ViewBinder binder;
        final MyFragment fragment;

        MyFragmentConsultClickListener(MyFragment$$ViewBinder binder, MyFragment fragment) {
            this.binder = binder;
            this.fragment = fragment;
        }

        /**
         * Runs only for clicks the base lets through; the tapped view is not read.
         */
        @Override
        public void doClick(View view) {
            fragment.myConsult();
        }
    }
