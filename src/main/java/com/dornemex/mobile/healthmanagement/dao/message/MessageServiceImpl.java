/*
 * Stores push messages in the greenDAO MessageTable and reads them back per notify type, always
 * scoped to the signed-in user's phone through the overridden newQueryBuilder. saveMessage
 * serializes each message to JSON and sets its read flag from whether the message screen for that
 * type is in front; listMessages and getMainMessageItem deserialize that JSON again. countUnread
 * and getMainMessageItem feed MainMessagesCallable, and the two load methods pass the callables to
 * RxDbHelper and subscribe on a new thread. All reads and writes use the shared session that
 * BaseGreenDao reopens before each operation.
 */
package com.dornemex.mobile.healthmanagement.dao.message;

import android.text.TextUtils;

import com.dornemex.mobile.greendao.MessageTable;
import com.dornemex.mobile.greendao.MessageTableDao;
import com.dornemex.mobile.greendao.RxDbHelper;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.business.message.MessageActivity;
import com.dornemex.mobile.healthmanagement.constant.MessageFlag;
import com.dornemex.mobile.healthmanagement.constant.NotifyType;
import com.dornemex.mobile.healthmanagement.dao.base.BaseGreenDao;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.dto.MainMessageItemDto;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.model.response.message.Message;
import com.dornemex.mobile.healthmanagement.model.response.message.MessageTypeValue;
import com.dornemex.mobile.healthmanagement.model.response.message.PushMessage;
import com.dornemex.mobile.healthmanagement.utils.ActivityStack;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.utils.EnumParser;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.QueryBuilder;
import rx.Observable;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MessageTable columns: msgId holds the push message ID, msgContent the message JSON, msgTag the
 * read flag, msgType the notify type name, and username the user's phone.
 */
public class MessageServiceImpl extends BaseGreenDao<MessageTable, Long> implements MessageService {
    private PlanTaskManager messageStore = new PlanTaskManager();

    @Override
    public AbstractDao<MessageTable, Long> getDao() {
        // Reads the static session, so it returns the DAO of whichever session BaseGreenDao opened
        // last.
        return daoSession.getMessageTableDao();
    }

    @Override
    public QueryBuilder<MessageTable> newQueryBuilder() {
        UserInfo userInfo = HealthMgmtApplication.getUserInfo();
        String userName = "";
        // Without a user or phone, the filter matches the empty string; saveMessage never stores
        // such rows, so those queries find none of its messages.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
            userName = userInfo.getPhone();
        }
        return super.newQueryBuilder().where(MessageTableDao.Properties.propUsername.eq(userName));
    }

    @Override
    public void saveMessage(PushMessage pushMessage) {
        MessageTable message = new MessageTable();
        UserInfo userInfo = HealthMgmtApplication.getUserInfo();
        // A message that arrives with no signed-in phone is dropped, since every stored row is
        // tied to a username.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getPhone())) {
            return;
        }
        message.setMsgId(pushMessage.getMsgId()); //保存推送消息id
        message.setUsername(userInfo.getPhone());
        // The creation date comes from the message's own date string, and it orders every list and
        // decides which item counts as the latest.
        message.setMsgCreateDate(DateUtils.parseDateAuto(pushMessage.getMessgae().getMsgDate()));
        message.setMsgContent(JsonUtils.toJson(pushMessage.getMessgae()));

        // The message is marked read only when MessageActivity is on the stack, is the current
        // activity, and shows the same notify type as the push; in every other case it is stored
        // unread.
        if (ActivityStack.getInstance().findActivity(MessageActivity.class) != null && ActivityStack.getInstance().isCurrentActivity(MessageActivity.class)) {
            if (ActivityStack.getInstance().findActivity(MessageActivity.class).getNotifyType().equals(pushMessage.getNotifyType())) {
                message.setMsgTag(MessageFlag.READED.getValue());
            } else {
                message.setMsgTag(MessageFlag.UNREAD.getValue());
            }
        } else {
            message.setMsgTag(MessageFlag.UNREAD.getValue());
        }

        message.setMsgType(pushMessage.getNotifyType().toString());
        // Goes through BaseGreenDao.insert, which opens a fresh writable session first.
        insert(message);
    }

    @Override
    public void markAsRead(NotifyType notifyType) {
        // Only rows of this type whose tag is "0" are changed to "1", and updateAll writes them in
        // one transaction; when there are no such rows it returns without writing.
        List<MessageTable> recentMessages = newQueryBuilder()
                .where(MessageTableDao.Properties.propMsgType.in(notifyType.toString()),
                        MessageTableDao.Properties.propMsgTag.eq("0"))
                .list();

        for (MessageTable data : recentMessages) {
            data.setMsgTag("1");
        }

        updateAll(recentMessages);
    }

    @Override
    public List<Message> listMessages(NotifyType notifyType, int requestCode) {
        return this.listMessages(notifyType, requestCode, 3);
    }

    public List<Message> listMessages(NotifyType notifyType, int requestCode, int readedFlag) {
        List<Message> messageList = new ArrayList<>();
        // Rows come back oldest first by creation date.
        List<MessageTable> recentMessages = newQueryBuilder()
                .where(MessageTableDao.Properties.propMsgType.in(notifyType.toString()))
                .orderAsc(MessageTableDao.Properties.propMsgCreateDate)
                .build()
                .list();

        for (MessageTable data : recentMessages) {
            Message message = JsonUtils.fromJson(data.getMsgContent(), Message.class);
            // The ID stored in the column replaces whatever ID the JSON held.
            message.setMsgId(data.getMsgId());

            // Plan task messages get an openActivity key and, when notifyTypeValue is a non-empty
            // string, have their plan task ID copied into associateId and associateData. Example:
            // planTaskId "42" gives an associateData JSON object that maps
            // BUNDLE_KEY_PLAN_DETAIL_ID to "42".
            if (data.getMsgType().equals("PLAN_TASK")) {
                message.setNotifyTypeKey("openActivity");
                if (message.getNotifyTypeValue() != null && !"".equals(message.getNotifyTypeValue())) {
                    MessageTypeValue messageTypeValue = JsonUtils.fromJson(message.getNotifyTypeValue(), MessageTypeValue.class);
                    String planTaskAssociateId = messageTypeValue.getParams().getPlanTaskId();
                    message.setAssociateId(planTaskAssociateId);
                    Map<String, Object> params = new HashMap<>();
                    params.put("BUNDLE_KEY_PLAN_DETAIL_ID", planTaskAssociateId);
                    message.setAssociateData(JsonUtils.toJson(params));
                }
            }
            messageList.add(message);
        }
        return messageList;
    }


    @Override
    public long countUnread(NotifyType notifyType, MessageFlag messageFlag) {
        QueryBuilder<MessageTable> queryBuilder = newQueryBuilder();
        queryBuilder.where(MessageTableDao.Properties.propMsgType.in(notifyType.toString()));
        // With MessageFlag.ALL there is no tag filter, so every stored message of the type is
        // counted, read or not. Example: with 5 rows of which 2 are tagged unread, ALL gives 5 and
        // UNREAD gives 2.
        if (messageFlag != MessageFlag.ALL) {
            queryBuilder.where(MessageTableDao.Properties.propMsgTag.eq(messageFlag.getValue()));
        }
        return queryBuilder.buildCount().count();
    }

    public MainMessageItemDto getMainMessageItem(NotifyType notifyType) {
        // Stays null when the user has no messages of this type.
        MainMessageItemDto mainItemTip = null;
        List<MessageTable> list = newQueryBuilder().where(MessageTableDao.Properties.propMsgType.in(notifyType.toString()))
                .orderAsc(MessageTableDao.Properties.propMsgCreateDate)
                .build()
                .list();

        if (!CollectionUtils.isEmpty(list)) {
            // The list is sorted ascending by creation date, so its last element is the newest
            // message.
            MessageTable latestMessage = list.get(list.size() - 1);
            Message message = JsonUtils.fromJson(latestMessage.getMsgContent(), Message.class);
            mainItemTip = new MainMessageItemDto();
            mainItemTip.setNotifyType(EnumParser.toNotifyType(latestMessage.getMsgType()));
            mainItemTip.setMessgae(message);
            mainItemTip.setMsgId(latestMessage.getMsgId());
            mainItemTip.setCreateDate(latestMessage.getMsgCreateDate());
            // Example: three messages with one unread give unReadCount 1 and isRead false, and
            // with none unread isRead is true. The long count is narrowed with a plain int cast.
            int unReadCount = (int) this.countUnread(notifyType, MessageFlag.UNREAD);
            mainItemTip.setUnReadCount(unReadCount);
            if (unReadCount > 0) mainItemTip.setIsRead(false);
            else mainItemTip.setIsRead(true);
        }
        return mainItemTip;
    }

    @Override
    public Observable<BaseDataResponse<List<MainMessageItemDto>>> loadMainMessages() {
        // subscribeOn(Schedulers.newThread()) starts each subscription's work on a newly created
        // thread, keeping the database queries off the subscribing thread.
        return RxDbHelper.createObservable(new MainMessagesCallable(this))
                .subscribeOn(Schedulers.newThread());
    }

    @Override
    public Observable<List<String>> loadMessageIds() {
        // Uses the same threading as loadMainMessages and emits the ID list built by
        // MessageIdsCallable.
        return RxDbHelper.createObservable(new MessageIdsCallable(this))
                .subscribeOn(Schedulers.newThread());
    }
}
