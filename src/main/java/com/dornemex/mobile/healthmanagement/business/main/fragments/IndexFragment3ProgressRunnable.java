/*
 * Ends a load on the fragment. It hides progress_index and draws the doughnut ring from the
 * fragment's percent field, skipping any view that is null.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

class IndexFragment3ProgressRunnable implements Runnable{
        final IndexFragment3 fragment;

        IndexFragment3ProgressRunnable(IndexFragment3 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            if (fragment.progress_index != null) {
                fragment.progress_index.setVisibility(View.INVISIBLE);
            }
            // For example, a percent of 25 gives 360 * 25 / 100 = 90 degrees, and 100 gives a full
            // 360. The double math keeps fractions before the float cast.
            if (fragment.doughnutView != null) {
                // percentage to degrees of the ring
                fragment.doughnutView.setValue((float)(360.0 * fragment.percent / 100.0));
            }
        }
    }
