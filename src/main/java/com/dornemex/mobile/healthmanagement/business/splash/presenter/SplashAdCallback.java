/*
 * Handles the result of the splash ad request. On success with a non-empty list, only the first
 * advertisement is used: its picture is shown and its link is stored in the presenter for
 * adAction. Success and failure both end by scheduling the delayed jump, so the jump is scheduled
 * whether or not an ad arrives.
 */
package com.dornemex.mobile.healthmanagement.business.splash.presenter;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.splash.view.SplashView;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.index.Advertisement;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.util.List;

class SplashAdCallback extends BaseObserver<BaseDataResponse<List<Advertisement>>, SplashView> {
  final SplashPresenter presenter;

  SplashAdCallback(SplashPresenter splashPresenter) {
    super();
    this.presenter = splashPresenter;
  }

  @Override
  protected void onSuccess(BaseDataResponse<List<Advertisement>> baseDataResponse) {

    if (baseDataResponse != null) {

      List<Advertisement> adList = baseDataResponse.getData();
      if (adList != null) {
        if (adList.size() > 0) {

          LogUtils.log("---Advertisement--from-service--size:" + adList.size());

          LogUtils.log("---Advertisement--index---0--picUrl:" + adList.get(0).getAdPicUrl());
          this.presenter.getView().showAdImage(adList.get(0).getAdPicUrl());
          this.presenter.adUrl = adList.get(0).getAdUrl();
        }

      }
    }
    this.presenter.getView().unregisterMessageReceiver();
  }

  @Override
  protected void onFail(int errCode, String errMsg) {
    LogUtils.log("---FunctionConfig-errMsg--" + errMsg);
    // An empty URL makes showAdImage leave the image view unchanged.
    this.presenter.getView().showAdImage("");
    this.presenter.getView().unregisterMessageReceiver();
  }
}
