/*
 * Routes a debounced tap to IndexFragment.medicinesConsult(). The ButterKnife base lets at most
 * one click through per main-thread cycle across all debouncing listeners.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexFragmentMedicinesConsultClickListener extends DebouncingOnClickListener {
        final IndexFragment$$ViewBinder binder;
        final IndexFragment fragment;

        IndexFragmentMedicinesConsultClickListener(IndexFragment$$ViewBinder binder, IndexFragment fragment) {
            this.binder = binder;
            this.fragment = fragment;
        }

        /**
         * Runs only for clicks the base lets through; the tapped view is not read.
         */
        @Override
        public void doClick(View view) {
            fragment.medicinesConsult();
        }
    }
