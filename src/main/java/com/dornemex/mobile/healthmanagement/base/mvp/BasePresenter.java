/*
 * Base for presenters that hold a view and a context, fetch the API service once at construction,
 * and run requests on an IO thread with results observed on the Android main thread. request
 * attaches the view to the observer and short-circuits to a 404 failure when no network is
 * available; subscribe runs the same pipeline without either step.
 */
package com.dornemex.mobile.healthmanagement.base.mvp;

import android.content.Context;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.model.request.BaseReq;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;
import com.dornemex.mobile.healthmanagement.network.ApiService;
import com.dornemex.mobile.healthmanagement.network.RetrofitProvider;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.utils.MapUtils;
import com.dornemex.mobile.healthmanagement.utils.NetworkUtils;

import java.util.Map;

public abstract class BasePresenter<V extends BaseView> {
    private V view;
    protected Context context;
    private ApiService dataManager;

    public BasePresenter(V view, Context context) {
        this.view = view;
        this.context = context;
        dataManager = RetrofitProvider.getApiService();
    }

    public V getView() {
        return view;
    }

    public Context getContext() {
        return this.context;
    }

    protected ApiService getDataManager() {
        return dataManager;
    }

    protected <T extends BaseResponse> void request(Observable<T> req, BaseObserver<T, V> observer) {
        observer.attachView(view);
        // onFinally is not reached on this path, so loading is hidden here before the observer's
        // onFail runs.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.hideLoading();
            // 无网络时以 404 回调失败
            observer.onFail(404, context.getString(R.string.label_common_no_api_network_msg));
        } else {
            req.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * Converts a request object to a parameter map; if conversion throws, the error is logged and
     * null is returned.
     */
    protected <T extends BaseReq> Map<String, Object> toParams(T request) {
        Map<String, Object> map = null;
        try {
            map = MapUtils.objectToMap(request);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error(e.getMessage());
        }

        return map;
    }

    /**
     * This path never calls attachView, so the observer's tip branch finds no view.
     */
    protected <T extends BaseResponse> void subscribe(Observable<T> req, BaseObserver<T, V> observer) {
        req.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void onResume() {

    }
}
