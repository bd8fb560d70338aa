/*
 * When a tenant is picked in a dialog, rewrites the web activity's current URL so its subTenantId
 * and subTenantName query parameters hold the chosen tenant's id and hospital name. It then
 * reloads the page and broadcasts the tenant id to the service as the default hospital. Both
 * parameters are handled the same way: if present, the value up to the next ampersand is replaced;
 * if absent, the parameter is appended with a leading ampersand.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import android.app.Dialog;

import com.dornemex.mobile.healthmanagement.base.ui.OnDialogResultListener;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;
import com.dornemex.mobile.healthmanagement.service.ServiceAction;
import com.dornemex.mobile.healthmanagement.utils.MessageSender;

class TenantSelectCallback implements OnDialogResultListener {
    final CommonWebActivity activity;

    TenantSelectCallback(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Dialog dialog, Object result) {
        dialog.dismiss();
        // Results of any other type, or null, only dismiss the dialog.
        if (result != null && result instanceof TenantRelativeInfo) {
            TenantRelativeInfo info = (TenantRelativeInfo) result;
            // replace or append the sub-tenant id, then the sub-tenant name query parameter
            int subTenantIdIndex = activity.currentUrl.indexOf("subTenantId=");
            if (activity.currentUrl != null && subTenantIdIndex != -1) {
                // start keeps everything through the equals sign; for example, in
                // a?subTenantId=5&x=1 it is a?subTenantId=, and the search for the end begins just
                // after it.
                String start = activity.currentUrl.substring(0, subTenantIdIndex + "subTenantId=".length());
                int indexEnd = activity.currentUrl.indexOf("&", subTenantIdIndex + "subTenantId=".length());
                // With no later ampersand the old value runs to the end of the URL, so everything
                // after start is dropped.
                if (indexEnd != -1) {
                    String end = activity.currentUrl.substring(indexEnd);
                    activity.currentUrl = start + info.getTenantId() + end;
                } else {
                    activity.currentUrl = start + info.getTenantId();
                }
            } else {
                activity.currentUrl += "&subTenantId=" + info.getTenantId();
            }
            // The name is located only after the id step, because that step may have changed the
            // URL's length and positions.
            int subTenantNameIndex = activity.currentUrl.indexOf("subTenantName=");
            if (activity.currentUrl != null && subTenantNameIndex != -1) {
                String start = activity.currentUrl.substring(0, subTenantNameIndex + "subTenantName=".length());
                int indexEnd = activity.currentUrl.indexOf("&", subTenantNameIndex + "subTenantName=".length());
                if (indexEnd != -1) {
                    String end = activity.currentUrl.substring(indexEnd);
                    activity.currentUrl = start + info.getHospitalName() + end;
                } else {
                    activity.currentUrl = start + info.getHospitalName();
                }
            } else {
                activity.currentUrl += "&subTenantName=" + info.getHospitalName();
            }
            activity.mBrowserLayout.loadUrl(activity.currentUrl);
            MessageSender.sendServiceBroadcast(activity.activity, ServiceAction.SET_DEFAULT_HOSPITAL.toString(), info.getTenantId());
        }
    }
}
