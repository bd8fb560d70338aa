/*
 * Fills the rows of the WebMenuPopup list, setting a name view and an icon-text view from each
 * WebMenu along with that item's colours or fixed defaults.
 */
package com.dornemex.mobile.healthmanagement.widget.webmenu;

import android.content.Context;
import android.graphics.Color;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.BaseViewHolder;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.model.jsreq.WebMenu;

import java.util.List;

/**
 * Binds one WebMenu to a row. The row gets the layout's default colours and empty icon text unless
 * the item supplies non-empty values, so a rebound row keeps nothing from its previous item.
 */
class WebMenuAdapter extends SimpleRecyclerAdapter<WebMenu> {

    final WebMenuPopup popup;

    WebMenuAdapter(WebMenuPopup popup, Context context, int layoutId, List<WebMenu> data) {
        super(context, layoutId, data);
        this.popup = popup;
    }

    @Override
    protected void convert(BaseViewHolder holder, WebMenu item, int position) {
        holder.setText(R.id.txt_item_web_menu_name, item.getMenuName());
        // Colour strings go through Color.parseColor, which accepts forms such as "#RRGGBB" or
        // "#AARRGGBB" and throws IllegalArgumentException for anything else. A malformed non-empty
        // value therefore makes binding fail.
        if(item.getMenuNameColor() != null && !item.getMenuNameColor().equals("")) {
            holder.setTextColor(R.id.txt_item_web_menu_name, Color.parseColor(item.getMenuNameColor()));
        } else {
            holder.setTextColor(R.id.txt_item_web_menu_name, context.getResources().getColor(R.color.cl_3c3c3c));
        }
        if(item.getMenuIcon() != null && !item.getMenuIcon().equals("")) {
            holder.setText(R.id.txt_item_web_menu_icon, item.getMenuIcon());
        } else {
            holder.setText(R.id.txt_item_web_menu_icon, "");
        }
        if(item.getIconColor() != null && !item.getIconColor().equals("")) {
            // The icon colour falls back to its own default, separately from the name colour.
            holder.setTextColor(R.id.txt_item_web_menu_icon, Color.parseColor(item.getIconColor()));
        } else {
            holder.setTextColor(R.id.txt_item_web_menu_icon, context.getResources().getColor(R.color.cl_5bc5fe));
        }

    }

}
