/*
 * Routes a debounced tap to FindFragment.reportReading(). The ButterKnife base ignores later
 * clicks until its posted re-enable runs on the main thread.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindFragmentReportReadingClickListener extends DebouncingOnClickListener {
        final FindFragment$$ViewBinder binder;
        final FindFragment fragment;

        FindFragmentReportReadingClickListener(FindFragment$$ViewBinder binder, FindFragment fragment) {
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
