/*
 * Routes a debounced tap to IndexFragment.smartGuide(). The ButterKnife base ignores any click
 * that arrives before its posted re-enable runs on the main thread.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexFragmentSmartGuideClickListener extends DebouncingOnClickListener {
        final IndexFragment$$ViewBinder binder;
        final IndexFragment fragment;

        IndexFragmentSmartGuideClickListener(IndexFragment$$ViewBinder binder, IndexFragment fragment) {
            this.binder = binder;
            this.fragment = fragment;
        }

        /**
         * Runs only for clicks the base lets through; the tapped view is not read.
         */
        @Override
        public void doClick(View view) {
            fragment.smartGuide();
        }
    }
