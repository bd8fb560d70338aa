/*
 * Drives the splash screen. loadConfig starts the update check and loadAd requests advertisements
 * with hashedKey. Each reports back through a callback that writes into this presenter or its
 * view.
 */
package com.dornemex.mobile.healthmanagement.business.splash.presenter;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.splash.view.SplashView;
import com.dornemex.mobile.healthmanagement.network.update.UpdateChecker;
import com.dornemex.mobile.healthmanagement.utils.AppUtils;

public class SplashPresenter extends BasePresenter<SplashView> {

    String hashedKey = AppUtils.getKey(getContext()) + "";

    /**
     * Starts empty and is set only when an ad response holds at least one entry.
     */
    String adUrl = "";

    public SplashPresenter(SplashView view, Context context) {
        super(view, context);
    }


    public String getAdUrl() {
        return this.adUrl;
    }


    public void loadAd() {

        /**获取广告*/
        request(getDataManager().getAdvertisements(hashedKey), new SplashAdCallback(this));

    }


    public void loadConfig() {

        UpdateChecker.checkUpdate(new SplashBundleCallback(this));
    }
}
