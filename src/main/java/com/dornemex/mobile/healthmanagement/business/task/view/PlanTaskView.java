/*
 * Presenter-facing view contract. One call hands over a ready SimpleRecyclerAdapter of PlanTask
 * items to attach, and the other passes a single untyped result object.
 */
package com.dornemex.mobile.healthmanagement.business.task.view;

import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;
import com.dornemex.mobile.healthmanagement.model.response.plantask.PlanTask;

public interface PlanTaskView extends BaseView {

    void showPlanTaskList(SimpleRecyclerAdapter<PlanTask> adapter);
    void showPlanTask(Object object);

}
