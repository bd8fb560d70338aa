/*
 * Message screen callbacks: the screen receives a ready adapter of message items, is told of each
 * NotifyType notification, and returns the unread count for a type string.
 */
package com.dornemex.mobile.healthmanagement.business.main.view;

import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;
import com.dornemex.mobile.healthmanagement.constant.NotifyType;
import com.dornemex.mobile.healthmanagement.model.dto.MainMessageItemDto;

public interface MessageView extends BaseView {
    void showMessages(SimpleRecyclerAdapter<MainMessageItemDto> adapter);

    void handleNotify(NotifyType notifyType);

    int getUnreadCount(String type);
}
