/*
 * Loads and adds the user's bound members and shows them through the view. loadMembers and
 * addMember each show loading and send a request whose callback updates hasMembers, memberAdapter
 * and the view. A successful add ends by calling loadMembers again. maskPhone is shared with
 * MemberAdapter to hide the middle digits of phone numbers.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager.presenter;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.account.manager.view.BindUserInfoCallback;
import com.dornemex.mobile.healthmanagement.model.request.BaseReq;
import com.dornemex.mobile.healthmanagement.model.request.user.AddUserReq;
import com.dornemex.mobile.healthmanagement.model.response.bind.BindUserInfo;

import java.util.List;

/**
 * 就诊人管理
 **/
public class MemberPresenter extends BasePresenter<BindUserInfoCallback> {
    BindUserInfoCallback membersView;

    public MemberPresenter(BindUserInfoCallback membersView, Context context) {
        super(membersView, context);
        this.membersView = getView();
    }

    /**
     * Set by LoadMembersCallback after each successful load with non-null data; it stays false
     * until then.
     */
    boolean hasMembers;

    /**
     * Null until the first non-empty load; after that it is reused, so refreshes replace its
     * items.
     */
    SimpleRecyclerAdapter<BindUserInfo> memberAdapter;

    public void loadMembers() {
        membersView.showLoading();
        request(getDataManager().getUserList(toParams(new BaseReq())), new LoadMembersCallback(this));
    }

    /**
     * 展示就诊人列表
     *
     * @param members 就诊人列表
     */
    void showMembers(final List<BindUserInfo> members) {
        memberAdapter = new MemberAdapter(this, getContext(), R.layout.item_recy_member_manager, members);

        memberAdapter.setOnItemClickListener(new MemberItemClickListener(this,members));

        membersView.onBindUserInfoLoaded(memberAdapter);
    }

    public void addMember(AddUserReq userReq) {
        membersView.showLoading();
        request(getDataManager().addUser(toParams(userReq)), new AddMemberCallback(this));
    }

    public boolean isHasMembers() {
        return hasMembers;
    }

    /**
     * 11位手机号中间四位打码，其他返回null
     **/
    String maskPhone(String phone) {
        if(phone!=null && phone.length()==11){
            StringBuilder sb = new StringBuilder();
            // Keeps the first three and the last four characters, so 13812345678 becomes
            // 138****5678.
            sb.append(phone, 0, 3).append("****").append(phone, 7, 11);
            return sb.toString();
        } else {
            return null;
        }
    }
}
