package com.dornemex.mobile.healthmanagement.business.monitor.view;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.model.dto.PlanTaskStatistics;
import com.dornemex.mobile.healthmanagement.model.response.task.MonitorState;

import java.util.List;

/**
 * @描述 监护界面
 */

public interface MonitorView extends BaseView {

    /**
     * 获取监护信息
     *
     * @param taskStatisticsList
     */
    void addItems(List<PlanTaskStatistics> taskStatisticsList);

    /**
     * 获取监护状态
     *
     * @param adapter
     */
    void showMonitorState(SimpleRecyclerAdapter<MonitorState> adapter);

    /**
     * 通用返回结果
     *
     * @param o
     */
    void showResult(Object o);
}
