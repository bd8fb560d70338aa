/*
 * Routes each response by result code to onSuccess, to a tip on the attached view, or to onFail,
 * and it maps stream errors to onFail with code -1. Every outcome ends in onFinally, which
 * detaches the view, so attachView must come before delivery.
 */
package com.dornemex.mobile.healthmanagement.base.mvp;

import rx.Subscriber;

import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;

public abstract class BaseObserver<T extends BaseResponse, V extends BaseView> extends Subscriber<T> {

    private V view;

    private boolean attached;

    @Override
    public void onNext(T response) {
        handleResponse(response);
    }

    protected void onFinally() {
        if (this.view != null && attached) {
            detachView();
        }
    }

    protected abstract void onSuccess(T response);

    protected abstract void onFail(int code, String errMsg);

    /**
     * Example: result code 5 with description "x" calls onFail(5, "x"), and then onFinally clears
     * the view.
     */
    public void handleResponse(T response) {
        if (response.getResultCode() == 0) {
            onSuccess(response);
            onFinally();
        } else if (response.getResultCode() == 410001) {  // 410001 时以提示形式展示描述
            if (view != null && attached) {
                view.showTip(response.getResultDesc());
            }
            onFinally();
        } else {
            onFail(response.getResultCode(), response.getResultDesc());
            onFinally();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable message may be null, and it is passed on as given.
        onFail(-1, e.getMessage());
        onFinally();
    }

    @Override
    public void onCompleted() {

    }

    public void attachView(V v) {
        this.attached = true;
        this.view = v;
    }

    public void detachView() {
        this.attached = false;
        this.view = null;
    }
}
