/*
 * Maps a tap on a card row to the card at that position in the list captured when the adapter was
 * built, and passes that card to the cards view's onError.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager.presenter;

import android.view.View;

import com.dornemex.mobile.healthmanagement.base.adapter.OnItemClickListener;

import java.util.List;

class CardItemClickListener implements OnItemClickListener {
    final CardListPresenter presenter;
    final List cards;
    CardItemClickListener(CardListPresenter presenter,List cards) {
        this.presenter=presenter;
        this.cards = cards;
    }

    @Override
    public void onItemClick(View view, int position) {
        presenter.cardsView.onError(cards.get(position));
    }
}
