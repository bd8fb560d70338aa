/*
 * Routes a debounced tap to MyFragment.goAccountSettingAlso(). The ButterKnife base drops any
 * click that arrives before its posted re-enable runs on the main thread.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentAccountSettingAlsoClickListener extends DebouncingOnClickListener {
        final MyFragment$$ViewBinder binder;
        final MyFragment fragment;

        MyFragmentAccountSettingAlsoClickListener(MyFragment$$ViewBinder binder, MyFragment fragment) {
            this.binder = binder;
            this.fragment = fragment;
        }

        /**
         * Runs only for clicks the base lets through; the view argument is not read.
         */
        @Override
        public void doClick(View view) {
            fragment.goAccountSettingAlso();
        }
    }
