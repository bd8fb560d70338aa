/*
 * Narrows the hooks of AccountActivity into three that subclasses override: parseArguments gets
 * the launch extras, initData runs once the views are bound, and handleError and onStatusChanged
 * receive results. Any hook left alone does nothing except handleError, which shows its message.
 */
package com.dornemex.mobile.healthmanagement.base.activity;

import android.os.Bundle;

import com.dornemex.mobile.healthmanagement.utils.StringUtils;

/**
 * activity基类: the launch extras go to parseArguments (only when there are extras, before the
 * layout is set), and initData() runs once the views are bound.
 */
public abstract class BaseActivity2 extends AccountActivity {

    @Override
    protected void initData(Bundle extras) {
        // A subclass that overrides initData(Bundle) without calling super stops parseArguments
        // from running.
        parseArguments(extras);
    }

    @Override
    protected void initViews() {
        initData();
    }

    /**
     * 解析启动参数
     */
    protected void parseArguments(Bundle arguments) {
    }

    /**
     * 初始化数据，视图已绑定
     */
    protected void initData() {
    }

    /**
     * 处理错误: shows the message.
     */
    public void handleError(int errorCode, String msg) {
        // A null or empty message shows nothing, and errorCode is not used here.
        if (StringUtils.isNotEmpty(msg)) {
            showToast(msg);
        }
    }

    /**
     * 状态变化
     */
    public void onStatusChanged(int status) {
    }
}
