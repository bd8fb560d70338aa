/*
 * Routes a debounced tap to ServiceFragment.myTest(). The ButterKnife base ignores later clicks
 * until its re-enable runs on the main thread.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceFragmentTestClickListener extends DebouncingOnClickListener {
        final ServiceFragment$$ViewBinder binder;
        final ServiceFragment fragment;

        ServiceFragmentTestClickListener(ServiceFragment$$ViewBinder binder, ServiceFragment fragment) {
            this.binder = binder;
            this.fragment = fragment;
        }

        /**
         * Runs only for clicks the base lets through; the view argument is not read.
         */
        @Override
        public void doClick(View view) {
            fragment.myTest();
        }
    }
