package com.dornemex.mobile.healthmanagement.business.account.manager.view;

import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;
import com.dornemex.mobile.healthmanagement.model.response.card.UserBindCard;

/**
 * 获取绑定健康卡的回调。
 */
public interface UserBindCardCallback extends BaseView {
    /**
     * 加载绑定卡列表。
     *
     * @param adapter 绑定卡列表适配器
     */
    void onBindCardLoaded(SimpleRecyclerAdapter<UserBindCard> adapter);

    /**
     * 获取健康卡失败。
     *
     * @param code 错误码
     */
    void onError(Object code);

    /**
     * 任务完成，重置状态。
     */
    void onReset();
}
