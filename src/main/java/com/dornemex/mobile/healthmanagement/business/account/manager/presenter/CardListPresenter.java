/*
 * Fetches the health cards bound to one bound user and hands them to the view as a list adapter.
 * loadCards stores the user id, shows loading and sends the request; CardListCallback then calls
 * showCards or refreshes cardAdapter. onResume repeats the load with the last stored id, so
 * setBindingUserId or loadCards must run before the screen resumes for the request to name a user.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager.presenter;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.account.manager.view.UserBindCardCallback;
import com.dornemex.mobile.healthmanagement.model.request.user.BindUserDetailReq;
import com.dornemex.mobile.healthmanagement.model.response.card.UserBindCard;

import java.util.List;

/**
 * 卡管理列表
 **/

public class CardListPresenter extends BasePresenter<UserBindCardCallback> {
    UserBindCardCallback cardsView;
    private String bindingUserId;
    SimpleRecyclerAdapter<UserBindCard> cardAdapter;

    public CardListPresenter(UserBindCardCallback cardsView, Context context) {
        super(cardsView, context);
        this.cardsView = getView();
    }

    /**
     * 拉取机构卡列表
     **/
    public void loadCards(String bingId) {
        // The id is remembered so that onResume can reload the same user's cards.
        bindingUserId = bingId;
        BindUserDetailReq bindUserDetailReq = new BindUserDetailReq();
        bindUserDetailReq.setBindingUserId(bingId);
        cardsView.showLoading();
        request(getDataManager().getUserBindCardList(toParams(bindUserDetailReq)), new CardListCallback(this));
    }

    /**
     * 展示机构卡列表
     *
     * @param cards 机构卡列表
     */
    void showCards(final List<UserBindCard> cards) {
        // cardAdapter is kept so later responses update this adapter in place instead of building
        // a new one.
        cardAdapter = new CardAdapter(this, getContext(), R.layout.item_recy_card_manager, cards);

        cardAdapter.setOnItemClickListener(new CardItemClickListener(this,cards));

        cardsView.onBindCardLoaded(cardAdapter);
    }

    @Override
    public void onResume() {
        loadCards(bindingUserId);
    }

    public void setBindingUserId(String bindingUserId) {
        this.bindingUserId = bindingUserId;
    }
}
