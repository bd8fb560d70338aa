/*
 * Marks each PlanTask as view type 0 if it is a header and 1 otherwise, and maps each type to its
 * row layout; PlanTaskAdapter.convert binds rows by the same two numbers.
 */
package com.dornemex.mobile.healthmanagement.business.task.list;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.MultiItemTypeSupport;
import com.dornemex.mobile.healthmanagement.model.response.plantask.PlanTask;

class PlanTaskTypeSupport implements MultiItemTypeSupport<PlanTask> {

    final PlanTaskPresenter presenter;

    PlanTaskTypeSupport(PlanTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId(int itemType) {
        // Any type other than 0 gets the task row layout.
        return itemType == 0 ? R.layout.item_recy_hospital_list_header : R.layout.item_recy_index_task_list;
    }

    @Override
    public int getItemViewType(int position, PlanTask planTask) {
        return planTask.isHeader() ? 0 : 1;
    }
}
