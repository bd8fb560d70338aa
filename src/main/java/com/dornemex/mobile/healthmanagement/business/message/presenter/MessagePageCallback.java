/*
 * Handles the response to one loadMore request. It unwraps each MessageDetail into its Message. It
 * then either tells the view the page is empty, or appends the messages after the current rows and
 * resets the view's loading state. It holds the presenter to reach its adapter and view, a
 * one-element array used as a running total of received messages, and the stored-row count at
 * request time as offset.
 */
package com.dornemex.mobile.healthmanagement.business.message.presenter;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.model.response.message.Message;
import com.dornemex.mobile.healthmanagement.model.response.message.MessageDetail;
import com.dornemex.mobile.healthmanagement.model.response.message.MessagePageResponse;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;
import com.dornemex.mobile.healthmanagement.business.message.view.MessageListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class MessagePageCallback extends BaseObserver<MessagePageResponse, MessageListView> {
    /**
     * Each loadMore call passes a fresh array, so the total starts at zero per request and is
     * changed in place.
     */
    final int[] pageCounts;
    final int offset;
    final MessageListPresenter presenter;

    MessagePageCallback(MessageListPresenter paramMessageListPresenter, int[] paramArrayOfInt, int paramInt) {
        this.presenter = paramMessageListPresenter;
        this.pageCounts = paramArrayOfInt;
        this.offset = paramInt;
    }

    @Override
    protected void onSuccess(MessagePageResponse paramMessagePageResponse) {
        List<Message> messageList = new ArrayList();
        Iterator localIterator = paramMessagePageResponse.getData().iterator();
        while (localIterator.hasNext()) {
            MessageDetail localMessageDetail = (MessageDetail) localIterator.next();
            messageList.add(localMessageDetail.getMessage());
        }
        if (CollectionUtils.isEmpty(messageList)) {
            this.presenter.view.showEmpty();
        } else {
            int[] arrayOfInt = this.pageCounts;
            // Adds this page's size to the running total; for a two-message page the element goes
            // from 0 to 2.
            arrayOfInt[0] = (messageList.size() + arrayOfInt[0]);
            int i = this.offset + messageList.size() - 2;
            // older pages go after every row shown so far (the offset counts only the stored rows)
            this.presenter.adapter.addItems(this.presenter.adapter.getItemCount(), messageList);
            this.presenter.view.onReset();
        }
    }

    @Override
    protected void onFail(int paramInt, String paramString) {
        // A failure only resets the view; the presenter's page counter has already advanced.
        this.presenter.view.onReset();
    }
}
