/*
 * Handles the response to HospitalSearchPresenter.bindHealthCard with the same step code 3 as
 * BindCardCallback: getItem(3) on success, showError(3, message) on failure.
 */
package com.dornemex.mobile.healthmanagement.business.search.hospital;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.search.view.SearchView;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;

class BindHealthCardCallback extends BaseObserver<BaseResponse, SearchView> {
    final HospitalSearchPresenter presenter;

    BindHealthCardCallback(HospitalSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        //绑定成功
        presenter.view.getItem(3);
    }

    @Override
    protected void onFail(int errCode, String errMsg) {
        presenter.view.showError(3, errMsg);
    }

    @Override
    protected void onFinally() {
        // BaseObserver's own finally work runs first, and then the loading indicator shown by
        // bindHealthCard is hidden, on success and failure alike.
        super.onFinally();
        presenter.view.hideLoading();
    }
}
