/*
 * Work for a failed load: shows a fixed toast through the fragment, then hides the fragment's
 * progress_index view.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

class IndexFragment3NetworkErrorRunnable implements Runnable{
        final IndexFragment3 fragment;

        IndexFragment3NetworkErrorRunnable(IndexFragment3 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.showToast("网络正在开小差，请稍后重试～");
            // INVISIBLE hides the spinner but keeps its layout space.
            fragment.progress_index.setVisibility(View.INVISIBLE);
        }
    }
