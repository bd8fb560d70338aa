/*
 * Turns the server's list of newest push messages into one summary row per notify type for
 * MessagePresenter. onSuccess skips messages whose id is in messageIds and saves the rest through
 * the presenter's repository. It then groups the non-BUSINESS ones by type and hands the rows to
 * updateMessages. onFinally ends the loading state whatever the outcome. messageIds may be null,
 * and then no message is skipped.
 */
package com.dornemex.mobile.healthmanagement.business.main.message;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.main.view.MessageView;
import com.dornemex.mobile.healthmanagement.constant.NotifyType;
import com.dornemex.mobile.healthmanagement.model.dto.MainMessageItemDto;
import com.dornemex.mobile.healthmanagement.model.response.message.GetNewMessageRespone;
import com.dornemex.mobile.healthmanagement.model.response.message.PushMessage;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the messages newer than the first local id. Those whose id is not stored yet are saved
 * and merged into the list, one row per notify type carrying the newest of them and their count as
 * unread.
 */
class NewMessageCallback extends BaseObserver<GetNewMessageRespone, MessageView> {

    final MessagePresenter presenter;
    final List<String> messageIds;

    NewMessageCallback(MessagePresenter presenter, List<String> messageIds) {
        super();
        this.presenter = presenter;
        this.messageIds = messageIds;
    }

    @Override
    protected void onSuccess(GetNewMessageRespone response) {
        List<PushMessage> pushMessages = response.getData();
        // The list starts empty, so a null or empty reply still reaches updateMessages as an empty
        // list.
        List<MainMessageItemDto> newMessages = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(pushMessages)) {
            for (PushMessage pushMessage : pushMessages) {
                // A message whose id is already stored is neither saved again nor counted, so a
                // message that arrives twice adds at most once.
                if (messageIds != null && messageIds.contains(pushMessage.getMsgId())) {
                    continue;
                }
                // The save comes before the BUSINESS check, so BUSINESS messages are stored even
                // though they get no row.
                presenter.repository.saveMessage(pushMessage);
                // BUSINESS messages have no row in the list.
                if (pushMessage.getNotifyType() == NotifyType.BUSINESS) {
                    continue;
                }
                MainMessageItemDto item = null;
                // This finds the row already built for the message's type, so each type ends with
                // at most one row.
                for (MainMessageItemDto newMessage : newMessages) {
                    if (newMessage.getNotifyType().equals(pushMessage.getNotifyType())) {
                        item = newMessage;
                        break;
                    }
                }
                if (item == null) {
                    item = new MainMessageItemDto();
                    item.setNotifyType(pushMessage.getNotifyType());
                    item.setIsRead(false);
                    newMessages.add(item);
                }
                // Each later message of the same type overwrites the row's id, message and date,
                // so the row ends with the last one in reply order. For example, three CONSULT
                // messages give one row holding the third, with an unread count of 3.
                item.setMsgId(pushMessage.getMsgId());
                item.setMessgae(pushMessage.getMessgae());
                item.setCreateDate(DateUtils.parseDateAuto(pushMessage.getMessgae().getMsgDate()));
                item.setUnReadCount(item.getUnReadCount() + 1);
            }
        }
        presenter.updateMessages(newMessages);
    }

    @Override
    protected void onFail(int errCode, String errMsg) {
        LogUtils.e("getNewestMessage", errMsg);
    }

    /**
     * Ends the loading state on success and on failure.
     */
    @Override
    protected void onFinally() {
        super.onFinally();
        presenter.finishLoading();
    }
}
