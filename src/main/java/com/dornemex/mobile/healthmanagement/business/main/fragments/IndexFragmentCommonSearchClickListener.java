/*
 * Routes a debounced tap to IndexFragment.commonSearch(). ButterKnife's base shares one enabled
 * flag across all its listeners, dropping clicks until the main thread re-enables it.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexFragmentCommonSearchClickListener extends DebouncingOnClickListener {
        final IndexFragment$$ViewBinder binder;
        final IndexFragment fragment;

        IndexFragmentCommonSearchClickListener(IndexFragment$$ViewBinder binder, IndexFragment fragment) {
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
