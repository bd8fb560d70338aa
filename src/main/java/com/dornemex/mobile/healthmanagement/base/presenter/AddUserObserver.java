/*
 * Handles the add-user response through the presenter's view field, reporting success as result 0
 * and failure through showError.
 */
package com.dornemex.mobile.healthmanagement.base.presenter;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.base.mvp.TitledView;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;

class AddUserObserver extends BaseObserver<BaseResponse, TitledView> {

    final AddUserPresenter presenter;

    AddUserObserver(AddUserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        presenter.view.getItem(0);
        // Marks on the application that a member now exists.
        HealthMgmtApplication.setHasMember(true);
    }

    @Override
    protected void onFail(int code, String errMsg) {
        presenter.view.showError(0, errMsg);
    }

    @Override
    protected void onFinally() {
        // super runs first and detaches the base view; hiding loading still works because it goes
        // through the presenter's field.
        super.onFinally();
        presenter.view.hideLoading();
    }
}
