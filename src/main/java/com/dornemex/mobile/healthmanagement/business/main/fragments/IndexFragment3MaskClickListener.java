/*
 * Routes a debounced tap on the mask to IndexFragment3.hideMask(). The ButterKnife base ignores
 * further clicks until its re-enable runs on the main thread.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexFragment3MaskClickListener extends DebouncingOnClickListener {
        final IndexFragment3$$ViewBinder binder;
        final IndexFragment3 fragment;

        IndexFragment3MaskClickListener(IndexFragment3$$ViewBinder binder, IndexFragment3 fragment) {
            this.binder = binder;
            this.fragment = fragment;
        }

        /**
         * The view argument is not read; only the stored fragment is used.
         */
        @Override
        public void doClick(View view) {
            fragment.hideMask();
        }
    }
