/*
 * Retry action for the doctor list's empty and error messages. FocusDoctorFragment attaches it in
 * showStep and showError.
 */
package com.dornemex.mobile.healthmanagement.business.focus.fragments;

import android.view.View;

/**
 * Clears the empty/error message and loads page 1 again.
 */
class DoctorRetryClickListener implements View.OnClickListener {
    final FocusDoctorFragment fragment;

    DoctorRetryClickListener(FocusDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // One state view serves the empty and the error message, so finishView clears either.
        fragment.finishView();
        // Passes false because no pull gesture is in progress, so the loading dialog is shown
        // instead of the refresh header.
        fragment.loadFirstPage(false);
    }
}
