/*
 * Forwards a tap on its view to the member manager activity, which then opens the add-member
 * dialog.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager;

import android.view.View;

class AddMemberClickListener implements View.OnClickListener {
    final MemberManagerActivity activity;

    AddMemberClickListener(MemberManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showAddUserDialog();
    }
}
