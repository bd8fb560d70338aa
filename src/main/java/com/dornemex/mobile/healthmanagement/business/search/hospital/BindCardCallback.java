/*
 * Handles the response to HospitalSearchPresenter.bindCard. On success the view moves on with
 * getItem(3); on failure it gets showError with step 3 and the server message. Only success and
 * failure are overridden, so onFinally stays BaseObserver's.
 */
package com.dornemex.mobile.healthmanagement.business.search.hospital;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.search.view.SearchView;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;

class BindCardCallback extends BaseObserver<BaseResponse, SearchView> {
    final HospitalSearchPresenter presenter;

    BindCardCallback(HospitalSearchPresenter presenter) {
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
}
