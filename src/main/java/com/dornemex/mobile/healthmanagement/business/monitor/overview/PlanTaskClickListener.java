/*
 * Handles a tap on a daily plan task row. It reads the task at the clicked position from the
 * presenter's adapter and hands it to the presenter's view.
 */
package com.dornemex.mobile.healthmanagement.business.monitor.overview;

import android.view.View;

import com.dornemex.mobile.healthmanagement.base.adapter.OnItemClickListener;
import com.dornemex.mobile.healthmanagement.model.response.plantask.PlanTask;

class  PlanTaskClickListener implements OnItemClickListener {

    final DailyTaskPresenter presenter;

    PlanTaskClickListener(DailyTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(View view, int position) {
        PlanTask item = presenter.adapter.getItem(position);
        presenter.view.showResult(item);
    }
}
