/*
 * Handles the response to HospitalSearchPresenter.bindUserCard and reports step code 2 to the
 * view: getItem(2) on success, showError(2, message) on failure.
 */
package com.dornemex.mobile.healthmanagement.business.search.hospital;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.search.view.SearchView;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;

class BindUserCardCallback extends BaseObserver<BaseResponse, SearchView> {
    final HospitalSearchPresenter presenter;

    BindUserCardCallback(HospitalSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        //绑定成功
        presenter.view.getItem(2);
    }

    @Override
    protected void onFail(int errCode, String errMsg) {
        presenter.view.showError(2, errMsg);
    }

    @Override
    protected void onFinally() {
        // This runs after either outcome, so the loading indicator shown by bindUserCard is hidden
        // whether the bind worked or not.
        super.onFinally();
        presenter.view.hideLoading();
    }
}
