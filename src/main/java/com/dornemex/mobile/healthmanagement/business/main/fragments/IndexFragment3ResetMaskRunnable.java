/*
 * Restores the index screen once the mask is done. It hides rl_index_mask, then shows
 * rl_mask_left, or records state as "keepState" when that view is null.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

class IndexFragment3ResetMaskRunnable implements Runnable{
        final IndexFragment3 fragment;

        IndexFragment3ResetMaskRunnable(IndexFragment3 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // GONE takes the mask out of layout entirely, unlike INVISIBLE.
            if (fragment.rl_index_mask != null)
                fragment.rl_index_mask.setVisibility(View.GONE);
            // With no left view to show, only the state string changes.
            if (fragment.rl_mask_left == null) {
                fragment.state = "keepState";
            } else {
                fragment.rl_mask_left.setVisibility(View.VISIBLE);
            }
        }
    }
