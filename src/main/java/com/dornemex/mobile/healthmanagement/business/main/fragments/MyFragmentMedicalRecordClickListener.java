/*
 * Routes a debounced tap to MyFragment.myMedicalRecord(). The ButterKnife base lets at most one
 * click through per main-thread cycle across its listeners.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentMedicalRecordClickListener extends DebouncingOnClickListener {
        final MyFragment$$ViewBinder binder;
        final MyFragment fragment;

        MyFragmentMedicalRecordClickListener(MyFragment$$ViewBinder binder, MyFragment fragment) {
            this.binder = binder;
            this.fragment = fragment;
        }

        /**
         * Runs only for clicks the base lets through; the tapped view is not read.
         */
        @Override
        public void doClick(View view) {
            fragment.myMedicalRecord();
        }
    }
