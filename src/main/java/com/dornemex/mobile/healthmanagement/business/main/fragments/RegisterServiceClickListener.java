/*
 * Debounced click handler from the second index fragment's view binder that sends each accepted
 * click to the fragment's regiserService method. Its final fields are declared after the
 * constructor but are still assigned in it.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 挂号服务跳转
 */
 class RegisterServiceClickListener extends DebouncingOnClickListener {
          RegisterServiceClickListener(IndexFragment2$$ViewBinder viewbinder, IndexFragment2 indexfragment2) {
            super();
            binder = viewbinder;
            fragment = indexfragment2;
        }

    @Override
    public void doClick(View view) {
            fragment.regiserService();
        }


    final IndexFragment2$$ViewBinder binder;
    final IndexFragment2 fragment;
}
