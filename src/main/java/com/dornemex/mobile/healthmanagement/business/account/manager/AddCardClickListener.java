/*
 * Forwards a tap to CardManagerActivity.addCard; both the toolbar text and the empty-state action
 * use this class.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager;

import android.view.View;

/**
 * Opens the hospital list to bind a new health card for the member.
 */
class AddCardClickListener implements View.OnClickListener {
    final CardManagerActivity activity;

    AddCardClickListener(CardManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.addCard();
    }
}
