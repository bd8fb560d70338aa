/*
 * Ends the whole process with exit status 0 when run; MainActivity posts it 2500 ms after a
 * finished forced update.
 */
package com.dornemex.mobile.healthmanagement.business.main;

class ExitRunnable implements Runnable {

    final MainActivity mainActivity;

    ExitRunnable(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void run() {
        System.exit(0);
    }
}
