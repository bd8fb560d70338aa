package com.dornemex.mobile.healthmanagement.business.monitor.view;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.model.response.plantask.PlanTask;

/**
 * @描述 计划任务模块
 */
public interface PlanTaskView extends BaseView {

    /**
     * 获取计划任务列表
     * @param adapter
     */
    void showPlanTask(SimpleRecyclerAdapter<PlanTask> adapter);

    /**
     * 通用返回结果
     * @param o
     */
    void showResult(Object o);
}
