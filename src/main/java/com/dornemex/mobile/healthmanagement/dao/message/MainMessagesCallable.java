/*
 * Builds the main message list for MessageServiceImpl.loadMainMessages, which runs it on a new
 * thread. It makes one summary item for each notify type other than BUSINESS that has any stored
 * message for the current user. Items follow NotifyType declaration order, and the result is
 * wrapped in a BaseDataResponse with only its data set.
 */
package com.dornemex.mobile.healthmanagement.dao.message;

import com.dornemex.mobile.healthmanagement.constant.MessageFlag;
import com.dornemex.mobile.healthmanagement.constant.NotifyType;
import com.dornemex.mobile.healthmanagement.model.dto.MainMessageItemDto;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class MainMessagesCallable implements Callable<BaseDataResponse<List<MainMessageItemDto>>> {
    final MessageServiceImpl service;

    MainMessagesCallable(MessageServiceImpl service) {
        this.service = service;
    }

    @Override
    public BaseDataResponse<List<MainMessageItemDto>> call() throws Exception {
        return buildMainMessages();
    }

    public BaseDataResponse<List<MainMessageItemDto>> buildMainMessages() {
        BaseDataResponse<List<MainMessageItemDto>> messageResponse = new BaseDataResponse<>();
        List<MainMessageItemDto> messageStores = new ArrayList<>();
        NotifyType[] notifyTypes = NotifyType.values();

        for (NotifyType notifyType : notifyTypes) {
            if (notifyType != NotifyType.BUSINESS) {
                // MessageFlag.ALL skips the read-flag filter, so a type qualifies if it has any
                // stored message, read or unread; getMainMessageItem then supplies the newest
                // message and the unread count.
                if (service.countUnread(notifyType, MessageFlag.ALL) > 0) {
                    MainMessageItemDto model = service.getMainMessageItem(notifyType);
                    messageStores.add(model);
                }
            }
        }

        messageResponse.setData(messageStores);
        return messageResponse;
    }
}
