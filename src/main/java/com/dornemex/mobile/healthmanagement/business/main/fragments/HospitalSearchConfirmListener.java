/*
 * Handles the result of a hospital search dialog. The dialog is always dismissed. When the result
 * is a hospital list request with a non-empty keyword, the fragment opens the search screen with a
 * bundle holding that keyword, a page URL and state parameters.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.app.Dialog;
import android.os.Bundle;

import com.dornemex.mobile.healthmanagement.base.ui.OnDialogResultListener;
import com.dornemex.mobile.healthmanagement.business.search.SearchActivity;
import com.dornemex.mobile.healthmanagement.config.UrlHelper;
import com.dornemex.mobile.healthmanagement.model.request.hospital.HospitalListReq;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;

/**
 * 搜索跳转
 */
class HospitalSearchConfirmListener implements OnDialogResultListener {
    final IndexFragment fragment;

    HospitalSearchConfirmListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Dialog dialog, Object obj) {
        // Dismissed before the check, so the dialog closes even when the result leads nowhere.
        dialog.dismiss();
        // Any other result type, or a null or empty keyword, leads to no navigation.
        if (obj instanceof HospitalListReq && StringUtils.isNotEmpty(((HospitalListReq) obj).getKeyword())) {
            Bundle bundle = new Bundle();
            bundle.putString("keyword", ((HospitalListReq) obj).getKeyword());
            // BUNDLE_KEY_FUN and BUNDLE_KEY_VALUE carry the pair "state"/"toHospitalIndex", the
            // same route passed to the URL builder here.
            bundle.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("toHospitalIndex", Boolean.valueOf(false)));
            bundle.putString("BUNDLE_KEY_FUN", "state");
            bundle.putString("BUNDLE_KEY_VALUE", "toHospitalIndex");
            fragment.navigateToWithBundle(SearchActivity.class, bundle);
        }
    }
}
