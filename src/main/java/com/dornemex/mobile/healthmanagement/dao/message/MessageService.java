/*
 * Declares the message store's operations: saving incoming push messages, counting and listing
 * them per notify type, marking a type as read, and two Observable loaders, one for the main
 * message summary and one for the stored message IDs.
 */
package com.dornemex.mobile.healthmanagement.dao.message;

import rx.Observable;

import com.dornemex.mobile.healthmanagement.constant.MessageFlag;
import com.dornemex.mobile.healthmanagement.constant.NotifyType;
import com.dornemex.mobile.healthmanagement.model.dto.MainMessageItemDto;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.message.Message;
import com.dornemex.mobile.healthmanagement.model.response.message.PushMessage;

import java.util.List;

public interface MessageService {
    void saveMessage(PushMessage pushMessage);

    long countUnread(NotifyType notifyType, MessageFlag messageFlag);

    void markAsRead(NotifyType notifyType);

    List<Message> listMessages(NotifyType notifyType, int tipCycle);

    Observable<BaseDataResponse<List<MainMessageItemDto>>> loadMainMessages();

    Observable<List<String>> loadMessageIds();
}
