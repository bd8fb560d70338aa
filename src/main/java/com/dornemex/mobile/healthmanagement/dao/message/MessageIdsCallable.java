/*
 * Collects the message IDs of the current user's stored messages, oldest first, for
 * MessageServiceImpl.loadMessageIds to emit on a new thread.
 */
package com.dornemex.mobile.healthmanagement.dao.message;

import com.dornemex.mobile.greendao.MessageTable;
import com.dornemex.mobile.greendao.MessageTableDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class MessageIdsCallable implements Callable<List<String>> {
    final MessageServiceImpl service;

    MessageIdsCallable(MessageServiceImpl service) {
        this.service = service;
    }

    @Override
    public List<String> call() throws Exception {
        return collectMessageIds();
    }

    public List<String> collectMessageIds() {
        List<String> messageIds = new ArrayList<>();
        // This is MessageServiceImpl's newQueryBuilder, so only rows whose username matches the
        // signed-in user's phone are returned.
        List<MessageTable> messages = service.newQueryBuilder()
                .orderAsc(MessageTableDao.Properties.propMsgCreateDate)
                .build()
                .list();

        for (MessageTable data : messages) {
            messageIds.add(data.getMsgId());
        }

        return messageIds;
    }
}
