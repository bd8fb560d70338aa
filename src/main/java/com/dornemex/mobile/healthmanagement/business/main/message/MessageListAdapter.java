/*
 * Binds MainMessageItemDto rows into the message list layout. convert fills one holder per
 * position from its item and turns a missing message or date into empty text. The title comes from
 * getTitle by notify type, the time from DateUtils' relative formatting, and the unread badge
 * appears only for a positive count.
 */
package com.dornemex.mobile.healthmanagement.business.main.message;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.BaseViewHolder;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.constant.NotifyType;
import com.dornemex.mobile.healthmanagement.model.dto.MainMessageItemDto;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;

import java.util.List;

/**
 * One row per notify type: the type's title, its newest message, the time and the unread count.
 */
class MessageListAdapter extends SimpleRecyclerAdapter<MainMessageItemDto> {
    final MessagePresenter presenter;

    MessageListAdapter(MessagePresenter presenter, Context context, int layoutId, List<MainMessageItemDto> items) {
        super(context, layoutId, items);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder holder, MainMessageItemDto item, int position) {
        // The content description is the notify type's string, so rows of different types can be
        // told apart without their visible text.
        holder.itemView.setContentDescription(item.getNotifyType().toString());
        holder.setText(R.id.txt_item_main_msg_title, getTitle(item.getNotifyType()));
        // Text is always set, even when empty, so a recycled holder never keeps the content or
        // time of the row it showed before.
        holder.setText(R.id.txt_item_main_msg_content, item.getMessgae() == null ? "" : item.getMessgae().getTitle());
        holder.setText(R.id.txt_item_main_msg_time, item.getCreateDate() == null ? "" : DateUtils.formatRelativeTime(item.getCreateDate()));
        if (item.getUnReadCount() > 0) {
            // The count is shown as plain digits, so 12 becomes "12". A count of 0 or less hides
            // the badge, which also hides one left on a recycled row.
            holder.setText(R.id.txt_item_main_msg_badge, item.getUnReadCount() + "");
            holder.setVisible(R.id.txt_item_main_msg_badge, true);
        } else {
            holder.setVisible(R.id.txt_item_main_msg_badge, false);
        }
    }

    /**
     * The same titles as the toolbar of MessageActivity; an unknown type gives an empty title.
     */
    private String getTitle(NotifyType notifyType) {
        // notifyType must not be null, because a switch on a null enum throws
        // NullPointerException. BUSINESS has no case and falls to the empty default. HOSPITALIZE
        // uses the situation label.
        switch (notifyType) {
            case SYSTEM:
                return context.getString(R.string.label_message_system);
            case HEALTHMANAGER:
                return context.getString(R.string.label_message_healthmanager);
            case REGISTER:
                return context.getString(R.string.label_message_register);
            case INPATIENT:
                return context.getString(R.string.label_message_inpatient);
            case CIRCLE:
                return context.getString(R.string.label_message_circle);
            case CONSULT:
                return context.getString(R.string.label_message_consult);
            case PAY:
                return context.getString(R.string.label_message_pay);
            case HOSPITALIZE:
                return context.getString(R.string.label_message_situation);
            case PLAN_TASK:
                return context.getString(R.string.label_message_healthplan);
            default:
                return "";
        }
    }
}
