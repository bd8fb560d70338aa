/*
 * Sends a request to change the user's nickname. It shows the loading indicator, wraps the
 * nickname in an EditNickNameReq, turns it into parameters with toParams and hands the reply to a
 * NicknameCallback.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting.presenter;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.account.setting.view.NicknameView;
import com.dornemex.mobile.healthmanagement.model.request.alternickname.EditNickNameReq;

public class NicknamePresenter extends BasePresenter<NicknameView> {
    /**
     * Assigned after the base constructor returns, from getView.
     */
    NicknameView view = getView();

    public NicknamePresenter(NicknameView view, Context context) {
        super(view, context);
    }

    public void updateNickname(String nickname) {
        view.showLoading();
        EditNickNameReq nickNameReq = new EditNickNameReq();
        nickNameReq.setNewNickname(nickname);
        // NicknameCallback hides the loading indicator shown above.
        request(getDataManager().editNickname(toParams(nickNameReq)), new NicknameCallback(this));
    }
}
