/*
 * Applies the card-list response to CardListPresenter. An empty list resets the view; a non-empty
 * one either builds the adapter on the first load or replaces the existing adapter's items; every
 * request ends by hiding the loading indicator.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager.presenter;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.account.manager.view.UserBindCardCallback;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.card.UserBindCard;

import java.util.List;

class CardListCallback extends BaseObserver<BaseDataResponse<List<UserBindCard>>, UserBindCardCallback> {
    final CardListPresenter presenter;

    CardListCallback(CardListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseDataResponse<List<UserBindCard>> response) {
        List<UserBindCard> list = response.getData();
        // Only an empty list reaches onReset; a list with one or more cards goes to the adapter.
        if(list.size()<=0){
            presenter.cardsView.onReset();
        } else {
            // The adapter is created once, on the first non-empty result; later loads, such as the
            // one from onResume, reuse it so the view keeps the same adapter.
            if(presenter.cardAdapter==null){
                presenter.showCards(list);
            }else {
                presenter.cardAdapter.clear();
                presenter.cardAdapter.addItems(list);
            }
        }
    }

    @Override
    protected void onFail(int code, String msg) {
        // Failures are reported to the view with code 1 and the server's message.
        presenter.cardsView.showError(1,msg);
    }

    @Override
    protected void onFinally() {
        super.onFinally();
        presenter.cardsView.hideLoading();
    }
}
