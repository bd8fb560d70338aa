/*
 * Handles the page's initMenuList call by scanning menuList for entries whose menuFunc is
 * bindcard. For such an entry it hides the refresh button, shows the show button, and wires that
 * button to open the card screen with the entry's user data. The stored callback receives a result
 * only after that button is tapped and the 2001 request returns.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import android.view.View;

import com.google.gson.internal.LinkedTreeMap;
import com.dornemex.mobile.healthmanagement.model.response.bind.BindUserInfo;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;
import com.dornemex.mobile.bridge.JsApiCallback;
import com.dornemex.mobile.bridge.JsApiHandler;

import java.util.HashMap;
import java.util.List;

/**
 * 处理 web 协议 initMenuList：菜单中含有 bindcard 项时显示绑卡按钮。
 */
class BindCardMenuHandler implements JsApiHandler {
    BindCardMenuHandler(CommonWebActivity activity) {
        this.activity = activity;
    }

    final CommonWebActivity activity;

    @Override
    public void handle(String data, JsApiCallback callback) {
        try {
            // The casts below expect nested objects to arrive as LinkedTreeMap and arrays as
            // lists.
            HashMap<?, ?> menuMapList = (HashMap<?, ?>) JsonUtils.fromJson(data, HashMap.class);
            List<?> menuList;
            try {
                // A menuList value that is not a list fails this cast and is handled the same as a
                // missing one.
                menuList = (List<?>) menuMapList.get("menuList");
            } catch (Exception e) {
                e.printStackTrace();
                menuList = null;
            }
            if (menuList != null) {
                for (Object mObj : menuList) {
                    LinkedTreeMap m = (LinkedTreeMap) mObj;
                    String menuFunc = (String) m.get("menuFunc");
                    // Every bindcard entry is processed, so when there are several, the last valid
                    // one decides the user data on the button.
                    if ("bindcard".equals(menuFunc)) {
                        LinkedTreeMap menuValue = (LinkedTreeMap) m.get("menuValue");
                        // A missing menuValue throws before any button is touched, so that entry
                        // is skipped while the loop continues.
                        try {
                            BindUserInfo info = new BindUserInfo();
                            info.setBindingUserId((String) menuValue.get("bindingUserId"));
                            info.setName((String) menuValue.get("name"));
                            info.setPhone((String) menuValue.get("phone"));
                            info.setIdcard((String) menuValue.get("idcard"));
                            activity.mRefreshIbtn.setVisibility(View.GONE);
                            activity.mShowIbtn.setVisibility(View.VISIBLE);
                            activity.mShowIbtn.setOnClickListener(new ShowCardClickListener(this, info));
                            activity.jsBridge.setCallback(callback);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any other failure, such as a non-object payload or a non-map menu entry, is printed.
            // The call is then dropped without storing the callback.
            e.printStackTrace();
        }
    }
}
