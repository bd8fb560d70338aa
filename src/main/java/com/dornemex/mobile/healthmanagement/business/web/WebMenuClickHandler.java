/*
 * Dispatches taps on web menu items by their function type. Share and scan items open a share
 * dialog when the menu value names the share page, collect items load the given URL, refresh
 * reloads the page, and any other type shows the item's name as a toast. Taps with a null model or
 * a null parsed type are ignored.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import android.os.Bundle;
import android.view.View;

import com.dornemex.mobile.healthmanagement.constant.MenuType;
import com.dornemex.mobile.healthmanagement.model.jsreq.WebMenu;
import com.dornemex.mobile.healthmanagement.model.jsreq.WebMenuValue;
import com.dornemex.mobile.healthmanagement.utils.EnumParser;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;
import com.dornemex.mobile.healthmanagement.widget.share.ShareContent;
import com.dornemex.mobile.healthmanagement.widget.share.ShareDialog;
import com.dornemex.mobile.healthmanagement.widget.webmenu.OnWebMenuClickListener;

class WebMenuClickHandler implements OnWebMenuClickListener {
    final CommonWebActivity activity;

    WebMenuClickHandler(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(View view, int position, final WebMenu model) {
        if (model == null) return;
        MenuType type = EnumParser.toMenuType(model.getMenuFunc());
        if (type == null) return;
        switch (type) {
            case SHARE:
            case SCAN: {
                // Round-trips the menu value through JSON to turn it into a WebMenuValue, whatever
                // object type it held before.
                WebMenuValue value = (WebMenuValue) JsonUtils.fromJson(JsonUtils.toJson(model.getMenuValue()), WebMenuValue.class);
                // Scan items take this same path, so they only act when the page name is share;
                // any other page name goes straight to break.
                if ("share".equals(value.getPageName())) {
                    ShareContent content = new ShareContent();
                    content.setTitle(value.getParam().getTitle());
                    content.setDesc(value.getParam().getDesc());
                    content.setImgUrl(value.getParam().getImgUrl());
                    content.setUrl(value.getParam().getUrl());
                    ShareDialog shareDialog = new ShareDialog();
                    Bundle args = new Bundle();
                    // The share fields are passed as dialog arguments under these keys, alongside
                    // str set to 1.
                    args.putString("str", "1");
                    args.putString("title", content.getTitle());
                    args.putString("url", content.getUrl());
                    args.putString("imgurl", content.getImgUrl());
                    args.putString("desc", content.getDesc());
                    shareDialog.setArguments(args);
                    shareDialog.show(activity.getSupportFragmentManager(), "SHARE");
                    shareDialog.setResultListener(new ShareDialogCallback(this));
                }
                break;
            }
            case COLLECT: {
                // For collect items the menu value itself must be a String URL; any other type
                // fails this cast.
                String url = (String) model.getMenuValue();
                activity.webView.loadUrl(url);
                break;
            }
            case REFRESH:
                activity.webView.reload();
                break;
            default:
                // A null menu name becomes an empty toast text.
                activity.showToast(model.getMenuName() == null ? "" : model.getMenuName());
        }
    }
}
