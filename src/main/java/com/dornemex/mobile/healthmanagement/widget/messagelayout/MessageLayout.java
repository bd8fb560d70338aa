/*
 * A vertical LinearLayout that shows a message as a stack of text and image rows built from a list
 * of content items. setMsgData rebuilds every row from scratch, inflating one row layout per item
 * at full width and wrapped height. Images load asynchronously through Picasso into their rows.
 */
package com.dornemex.mobile.healthmanagement.widget.messagelayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.model.response.message.MsgContentItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MessageLayout extends LinearLayout {

    private LayoutInflater inflater;

    private Context context;

    public MessageLayout(Context context) {
        super(context);
        init(context);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MessageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setMsgData(List<MsgContentItem> data) {
        // Old rows are dropped first, so calling this again replaces the rows rather than adding
        // to them. Items whose type is neither "text" nor "img" add no row.
        removeAllViews();
        for (MsgContentItem msgItem : data) {
            if(msgItem.getType().equals("text")) {
                addTextItem(msgItem);
            } else if(msgItem.getType().equals("img")) {
                addImageItem(msgItem);
            }
        }
    }

    private void addTextItem(MsgContentItem msgItem) {
        if (msgItem != null) {
            // The row is inflated without a parent, so the layout's own root params are dropped
            // and addView supplies full width and wrapped height instead.
            TextView item = (TextView) inflater.inflate(R.layout.widget_message_layout_item_txt, null);
            item.setText(msgItem.getContent());
            this.addView(item, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }

    private void addImageItem(MsgContentItem msgItem) {
        if (msgItem != null) {
            ImageView item = (ImageView) inflater.inflate(R.layout.widget_message_layout_item_img, null);
            // With empty content no load starts and the row keeps whatever image its layout sets.
            // Otherwise the bundled banner shows while the image loads and again if the load
            // fails.
            if (!TextUtils.isEmpty(msgItem.getContent())) {
                Picasso.with(context)
                        .load(msgItem.getContent())
                        .placeholder(R.mipmap.ic_banner_1)
                        .error(R.mipmap.ic_banner_1)
                        .into(item);
            }
            this.addView(item, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }

}
