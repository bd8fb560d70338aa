/*
 * Presenter-facing view contract that pushes a task's name, time, status and remark as strings,
 * plus two calls that each take only an int position.
 */
package com.dornemex.mobile.healthmanagement.business.task.view;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;

public interface TaskDetailView extends BaseView {
    void showTaskName(String taskName);

    void showTaskTime(String taskTime);

    void showTaskStatus(String status);

    void showTaskRemark(String remark);

    void getItemViewType(int position);

    void setAlarmInterval(int position);
}
