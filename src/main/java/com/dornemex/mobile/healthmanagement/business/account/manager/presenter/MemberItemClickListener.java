/*
 * Maps a tap on a member row to the member at that position in the list passed to showMembers, and
 * passes that member to the members view's onError.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager.presenter;

import android.view.View;

import com.dornemex.mobile.healthmanagement.base.adapter.OnItemClickListener;

import java.util.List;

class MemberItemClickListener implements OnItemClickListener {
    final MemberPresenter presenter;
    final List members;

    MemberItemClickListener(MemberPresenter presenter, List members) {
        this.presenter = presenter;
        this.members = members;
    }

    @Override
    public void onItemClick(View view, int position) {
        presenter.membersView.onError(members.get(position));
    }
}
