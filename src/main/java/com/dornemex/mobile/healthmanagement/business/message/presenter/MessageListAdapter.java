/*
 * Fills one message row. Title, mark and date go into fixed text views, and the message's data
 * list goes to the MessageLayout content widget. The notify-type key decides whether the "more"
 * indicator is shown. The two key values checked here are the same ones MessageItemClickListener
 * acts on, so rows that react to a tap are the ones given the indicator.
 */
package com.dornemex.mobile.healthmanagement.business.message.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.BaseViewHolder;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.model.response.message.Message;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.widget.messagelayout.MessageLayout;

import java.util.List;

class MessageListAdapter extends SimpleRecyclerAdapter<Message> {
    final MessageListPresenter presenter;

    MessageListAdapter(MessageListPresenter paramMessageListPresenter, Context paramContext, int paramInt, List paramList) {
        super(paramContext, paramInt, paramList);
        this.presenter = paramMessageListPresenter;
    }

    @Override
    protected void convert(BaseViewHolder paramBaseViewHolder, Message paramMessage, int paramInt) {
        paramBaseViewHolder.setText(R.id.msg_layout_msg_title, paramMessage.getTitle());
        paramBaseViewHolder.setText(R.id.msg_layout_msg_mark, paramMessage.getMark());
        paramBaseViewHolder.setText(R.id.msg_layout_msg_date, paramMessage.getMsgDate());
        // The time view is written only when the message has a non-empty time; its text is
        // computed by parseDateAuto and formatRelativeTime from the date string.
        if (!TextUtils.isEmpty(paramMessage.getMsgTime()))
            paramBaseViewHolder.setText(R.id.msg_layout_msg_time, DateUtils.formatRelativeTime(DateUtils.parseDateAuto(paramMessage.getMsgDate())));
        ((MessageLayout) paramBaseViewHolder.findView(R.id.msg_layout_msg_content)).setMsgData(paramMessage.getMsgTestDataList());
        String str = paramMessage.getNotifyTypeKey();
        // Only the two known keys change the row; an empty or other key leaves the indicator and
        // label views as the holder already has them.
        if (!TextUtils.isEmpty(str)) {
            if (str.equals("url")) {
                paramBaseViewHolder.setVisible(R.id.msg_layout_msg_go_more, true);
            } else if (str.equals("openActivity")) {
                paramBaseViewHolder.setVisible(R.id.msg_layout_msg_go_more, true);
                // Rows with "openActivity" also get a label text that "url" rows do not.
                paramBaseViewHolder.setText(R.id.register_message_look, "点击查看");
            }
        }
    }
}
