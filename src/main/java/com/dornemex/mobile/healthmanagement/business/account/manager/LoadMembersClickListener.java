/*
 * Click handler that reloads the member list by asking the activity's member presenter to fetch
 * the members again.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager;

import android.view.View;

class LoadMembersClickListener implements View.OnClickListener {
    final MemberManagerActivity activity;

    LoadMembersClickListener(MemberManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.memberPresenter.loadMembers();
    }
}
