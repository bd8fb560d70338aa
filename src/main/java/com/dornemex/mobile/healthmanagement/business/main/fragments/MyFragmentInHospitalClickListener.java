/*
 * Routes a debounced tap to MyFragment.myInHospital(). The ButterKnife base ignores later clicks
 * until the main thread re-enables it.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentInHospitalClickListener extends DebouncingOnClickListener {
        final MyFragment$$ViewBinder binder;
        final MyFragment fragment;

        MyFragmentInHospitalClickListener(MyFragment$$ViewBinder binder, MyFragment fragment) {
            this.binder = binder;
            this.fragment = fragment;
        }

        /**
         * Runs only for clicks the base lets through; the view argument is not read.
         */
        @Override
        public void doClick(View view) {
            fragment.myInHospital();
        }
    }
