/*
 * Routes a debounced tap to IndexFragment.reportReading(). The ButterKnife base drops clicks
 * arriving before the main thread re-enables its shared flag.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexFragmentReportReadingClickListener extends DebouncingOnClickListener {
        final IndexFragment$$ViewBinder binder;
        final IndexFragment fragment;

        IndexFragmentReportReadingClickListener(IndexFragment$$ViewBinder binder, IndexFragment fragment) {
            this.binder = binder;
            this.fragment = fragment;
        }

        /**
         * Runs only for clicks the base lets through; the tapped view is not read.
         */
        @Override
        public void doClick(View view) {
            fragment.reportReading();
        }
    }
