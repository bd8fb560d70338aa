/*
 * Keeps the hospital dialog's clear button, its two lists and its paged keyword search in step
 * with the typed text. While the text changes, a non-empty field shows the clear button and the
 * result list and hides the most-used list, and an empty field reverses this. After the change, a
 * non-empty keyword restarts the search.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dornemex.mobile.healthmanagement.utils.StringUtils;

class HospitalSearchWatcher implements TextWatcher {

    final HospitalListDialog dialog;

    HospitalSearchWatcher(HospitalListDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextWatcher calls this before afterTextChanged, so the lists are switched before any
        // search starts.
        if (StringUtils.isNotEmpty(s.toString())) {
            dialog.iBClear.setVisibility(View.VISIBLE);
            dialog.mMostHospitalList.setVisibility(View.GONE);
            dialog.mHospitalList.setVisibility(View.VISIBLE);
        } else {
            dialog.iBClear.setVisibility(View.GONE);
            dialog.mMostHospitalList.setVisibility(View.VISIBLE);
            dialog.mHospitalList.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        String key = s.toString();
        if (StringUtils.isNotEmpty(key)) {
            // Page 1 restarts paging for the new keyword, and load-more then advances from it.
            dialog.mRequest.setPage(1);
            dialog.mRequest.setKeyword(key);
            dialog.mPresenter.loadHospitalPage(dialog.mRequest, false);
        }
    }

}
