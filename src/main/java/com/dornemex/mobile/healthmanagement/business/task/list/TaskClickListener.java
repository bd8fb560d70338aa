/*
 * Opens a plan task when its list row is tapped. The item at that position is taken from the owner
 * presenter's adapter, cast to PlanTask and passed to the presenter's planTaskView.showPlanTask;
 * an item of another type makes the cast throw.
 */
package com.dornemex.mobile.healthmanagement.business.task.list;

import android.view.View;

import com.dornemex.mobile.healthmanagement.base.adapter.OnItemClickListener;
import com.dornemex.mobile.healthmanagement.model.response.plantask.PlanTask;

class TaskClickListener implements OnItemClickListener {
    final PlanTaskPresenter owner;

    TaskClickListener(PlanTaskPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {
           final PlanTask planTask = (PlanTask) owner.adapter.getItem(position);
        owner.planTaskView.showPlanTask(planTask);
    }
}
