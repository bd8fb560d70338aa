/*
 * Routes a debounced tap to IndexFragment.commonSearch(), the same action as the common-search
 * listener. The ButterKnife base drops clicks until its re-enable runs.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexFragmentSearchClickListener extends DebouncingOnClickListener {
        final IndexFragment$$ViewBinder binder;
        final IndexFragment fragment;

        IndexFragmentSearchClickListener(IndexFragment$$ViewBinder binder, IndexFragment fragment) {
            this.binder = binder;
            this.fragment = fragment;
        }

        /**
         * Runs only for clicks the base lets through; the view argument is not read.
         */
        @Override
        public void doClick(View view) {
            fragment.commonSearch();
        }
    }
