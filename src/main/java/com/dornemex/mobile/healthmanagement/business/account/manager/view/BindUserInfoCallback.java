/*
 * Callback for loading the member binding list. It receives a ready adapter of BindUserInfo items,
 * an error code on failure, messages, bind start and finish signals, and a reset when the task
 * ends.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager.view;

import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;
import com.dornemex.mobile.healthmanagement.model.response.bind.BindUserInfo;

/**
 * 获取会员绑定列表的回调。
 */
public interface BindUserInfoCallback extends BaseView {
    /**
     * 加载绑定用户列表。
     *
     * @param adapter 成员列表适配器
     */
    void onBindUserInfoLoaded(SimpleRecyclerAdapter<BindUserInfo> adapter);

    /**
     * 获取会员绑定列表失败。
     *
     * @param code 错误码
     */
    void onError(Object code);

    void showMessage2(String message);

    void onBindStart();

    void onBindFinish();

    /**
     * 任务完成，重置状态。
     */
    void onReset();
}
