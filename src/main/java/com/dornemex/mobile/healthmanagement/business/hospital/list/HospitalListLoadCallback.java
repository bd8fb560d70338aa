/*
 * Handles the response of a hospital list request for HospitalSearchPresenter and writes into the
 * presenter's shared fields. On success it stores the returned list as recentHospitals, builds the
 * rows to show, fills or creates the all-hospitals adapter and toggles load-more. On failure it
 * passes the message to the view.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.list;

import android.text.TextUtils;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

class HospitalListLoadCallback extends BaseObserver {

    final HospitalSearchPresenter owner;

    HospitalListLoadCallback(HospitalSearchPresenter owner) {
        this.owner = owner;
    }

    @Override
    protected void onSuccess(BaseResponse data) {
        // This is an unchecked cast, so the response must be a BaseDataResponse holding a list of
        // TenantRelativeInfo.
        BaseDataResponse<List<TenantRelativeInfo>> response = (BaseDataResponse<List<TenantRelativeInfo>>) data;

        handleHospitalList(response);
    }

    @Override
    protected void onFail(int code, String msg) {
        // The server's code is not passed on; the view always receives -1 along with the message.
        owner.view.showError(-1, msg);
    }

    protected void handleHospitalList(BaseDataResponse<List<TenantRelativeInfo>> response) {
        owner.recentHospitals = response.getData();

        if (owner.recentHospitals != null && owner.recentHospitals.size() > 0) {
            //先把列表分段
            List<TenantRelativeInfo> hospitalList = new ArrayList<>();
            // Rows are added only when no search keyword is set. With an empty keyword, a
            // non-empty list becomes a "最近就医" header followed by those hospitals; with a keyword
            // set, the adapter is filled with an empty list.
            if (!CollectionUtils.isEmpty(owner.recentHospitals) && TextUtils.isEmpty(owner.keyword)) {//非搜索场景下，如果存在最近就医信息则要进行分段
                //添加“最近就医”标题
                hospitalList.add(owner.createHeader("最近就医"));
                //添加“最近就医”列表
                hospitalList.addAll(owner.recentHospitals);
            }
            if (owner.allHospitalsAdapter == null) {
                owner.setupAllHospitalsAdapter(hospitalList);
            } else {
                owner.allHospitalsAdapter.clear();
                owner.allHospitalsAdapter.addItems(hospitalList);
            }
            owner.view.getItem(-1);

            // Load more is enabled only when this page holds at least PAGE_SIZE items.
            owner.view.setLoadMoreEnabled(owner.recentHospitals.size() >= HospitalSearchPresenter.PAGE_SIZE);
        } else {
            owner.view.showStep(-1);
        }

    }

}
