/*
 * Click handler for the message list rows: it updates the tapped item in MessagePresenter's
 * adapter, then tells the view which notify type to open.
 */
package com.dornemex.mobile.healthmanagement.business.main.message;

import android.view.View;

import com.dornemex.mobile.healthmanagement.base.adapter.OnItemClickListener;
import com.dornemex.mobile.healthmanagement.model.dto.MainMessageItemDto;

/**
 * Opens the messages of the tapped row's type. MessageActivity marks that type read, so the row's
 * unread count is cleared here.
 */
class MessageItemClickListener implements OnItemClickListener {
    final MessagePresenter presenter;

    MessageItemClickListener(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's items, so it must come from the same adapter that the
        // list displays.
        MainMessageItemDto item = presenter.adapter.getItem(position);
        item.setUnReadCount(0);
        item.setIsRead(true);
        // The whole list is redrawn, so the cleared badge is gone before the messages screen
        // opens.
        presenter.adapter.notifyDataSetChanged();
        presenter.messageView.handleNotify(item.getNotifyType());
    }
}
