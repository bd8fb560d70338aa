/*
 * Presents the message list for one notify type. loadMessages reads stored messages, reverses
 * them, and either builds the adapter on first use or replaces its contents, then marks that type
 * read. loadMore takes the first stored message's id as the paging anchor and requests the next
 * server page. It hands the result to MessagePageCallback, which appends to the same adapter. The
 * adapter and view fields are package-visible because the click listener and page callback act
 * through them.
 */
package com.dornemex.mobile.healthmanagement.business.message.presenter;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.message.view.MessageListView;
import com.dornemex.mobile.healthmanagement.constant.NotifyType;
import com.dornemex.mobile.healthmanagement.dao.message.MessageService;
import com.dornemex.mobile.healthmanagement.dao.message.MessageServiceImpl;
import com.dornemex.mobile.healthmanagement.model.request.pushmessage.GetMessageListReq;
import com.dornemex.mobile.healthmanagement.model.response.message.Message;
import com.dornemex.mobile.healthmanagement.utils.EnumParser;

import java.util.Collections;
import java.util.List;

public class MessageListPresenter extends BasePresenter<MessageListView> {

    private MessageService messageStore;
    /**
     * Server page counter; it grows once per loadMore call that finds an anchor, and nothing here
     * resets it.
     */
    private int page = 0;
    SimpleRecyclerAdapter<Message> adapter;

    /**
     * Field initializers run after the super constructor returns, so this takes the view
     * BasePresenter has already stored.
     */
    MessageListView view = getView();

    public MessageListPresenter(MessageListView view, Context context) {
        super(view, context);
        messageStore = new MessageServiceImpl();
    }

    public void loadMessages(String msgType) {
        // A type string that EnumParser cannot map gives null, and the call then does nothing at
        // all.
        NotifyType notifyType = EnumParser.toNotifyType(msgType);
        if (notifyType != null) {
            List<Message> Messages = messageStore.listMessages(notifyType, 0);
            // Reversed in place, so the store's first message becomes the last row; loadMore's
            // anchor, taken from the unreversed list, is therefore the bottom row.
            Collections.reverse(Messages);
            // The adapter is created once and then reused, so the click listener and view binding
            // in bindAdapter happen only on the first load.
            if (adapter == null) {
                bindAdapter(Messages);
            } else {
                adapter.clear();
                adapter.addItems(Messages);
            }
            markRead(msgType);
        }
    }

    public void markRead(String msgType) {
        NotifyType notifyType = EnumParser.toNotifyType(msgType);
        if (notifyType != null)
            messageStore.markAsRead(notifyType);

    }

    private void bindAdapter(List<Message> messageList) {
        adapter = new MessageListAdapter(this, getContext(), R.layout.item_recy_msg_list, messageList);
        adapter.setOnItemClickListener(new MessageItemClickListener(this));
        view.setAdapter(adapter);
    }

    public void loadMore(final String msgType) {
        int localItemCount = 0;
        final int[] pageCounts = {0};
        String minMsgId = null;
        NotifyType notifyType = EnumParser.toNotifyType(msgType);
        if (notifyType != null) {
            List<Message> Messages = messageStore.listMessages(notifyType, 0);
            localItemCount = Messages.size();
            if (Messages != null && Messages.size() > 0) {
                minMsgId = Messages.get(0).getMsgId();
            }
        }
        // With no stored message there is no anchor, so no request is made and the page counter
        // stays unchanged.
        if (minMsgId != null) {
            page++;
            GetMessageListReq req = new GetMessageListReq();
            req.setLastMessageId(minMsgId);
            req.setMsgType(msgType);
            req.setPage(page);
            // Each request asks for two messages per page.
            req.setPageSize(2);
            request(getDataManager().getMessagesByPage(toParams(req)), new MessagePageCallback(this, pageCounts, localItemCount));
        }
    }
}
