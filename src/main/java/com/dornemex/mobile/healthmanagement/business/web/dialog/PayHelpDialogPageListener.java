/*
 * Passes each page the help ViewPager selects to PayHelpDialog.updateIndicator, so the dots and
 * tip follow the current page. Scroll progress and scroll state changes are ignored.
 */
package com.dornemex.mobile.healthmanagement.business.web.dialog;

import android.support.v4.view.ViewPager;

class PayHelpDialogPageListener implements ViewPager.OnPageChangeListener {

    private final PayHelpDialog dialog;

    PayHelpDialogPageListener(PayHelpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        dialog.updateIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
