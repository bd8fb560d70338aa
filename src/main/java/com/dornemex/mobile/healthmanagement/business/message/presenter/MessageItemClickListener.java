/*
 * Turns a tap on a message row into navigation. It reads the tapped Message from the presenter's
 * adapter and branches on its notify-type key: "url" opens a web page and "openActivity" opens a
 * native page. It reaches the adapter and the view through the presenter's package-visible fields,
 * so the presenter must have bound its adapter before any click arrives.
 */
package com.dornemex.mobile.healthmanagement.business.message.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.adapter.OnItemClickListener;
import com.dornemex.mobile.healthmanagement.model.response.message.Message;
import com.dornemex.mobile.healthmanagement.utils.HitMarkerUtils;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;
import com.dornemex.mobile.healthmanagement.utils.UrlUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class MessageItemClickListener implements OnItemClickListener {
    final MessageListPresenter presenter;

    MessageItemClickListener(MessageListPresenter paramMessageListPresenter) {
        this.presenter = paramMessageListPresenter;
    }

    @Override
    public void onItemClick(View paramView, int paramInt) {
        Message localMessage = this.presenter.adapter.getItem(paramInt);
//        打开adapter的单击事件
//        获得notifyTypeKey
        String notifyTypeKey = localMessage.getNotifyTypeKey();
        if (!TextUtils.isEmpty(notifyTypeKey)) {
            if (notifyTypeKey.equals("url")) {
                String url = localMessage.getNotifyTypeValue();
                // The value from HealthMgmtApplication.getTicket is added as a query parameter
                // first, then the whole address goes through stripHitMarker before the view opens
                // it.
                url = UrlUtils.appendQueryParam(url, "ticket", HealthMgmtApplication.getTicket());
                this.presenter.view.openUrl(HitMarkerUtils.stripHitMarker(url));
            } else if (notifyTypeKey.equals("openActivity")) {
                // The associate data is read as a JSON object; each entry becomes a Bundle string
                // extra, and a null or empty map just yields an empty Bundle.
                Map data = (Map) JsonUtils.fromJson(localMessage.getAssociateData(), HashMap.class);
                Bundle bundle = new Bundle();
                if(data != null && data.size() > 0){
                    for (Iterator it = data.entrySet().iterator(); it.hasNext();) {
                        // Values must be JSON strings: after erasure getValue is cast to String
                        // for putString, so a number or nested object throws ClassCastException
                        // here.
                        Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                }

                if (!TextUtils.isEmpty(localMessage.getNotifyTypeKey()))
                    this.presenter.view.openPage("PlanDetailActivity", bundle);
            }
        }
    }

}
