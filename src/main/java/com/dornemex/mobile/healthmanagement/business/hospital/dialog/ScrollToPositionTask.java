/*
 * Runnable that HospitalAreaSelectDialog posts after a region pick. When run, it scrolls the
 * dialog's province list to the picked position.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.dialog;

class ScrollToPositionTask implements Runnable {
    final HospitalAreaSelectDialog mDialog;
    final int mPosition;

    ScrollToPositionTask(HospitalAreaSelectDialog dialog, int position) {
        mDialog = dialog;
        mPosition = position;

    }

    @Override
    public void run() {
        mDialog.mPtrrvProvince.scrollToPosition(mPosition);
    }
}
