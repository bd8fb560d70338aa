/*
 * Handles a tap on a week monitor row. It reads the item at the clicked position from the
 * presenter's adapter and passes it to the presenter's view to show.
 */
package com.dornemex.mobile.healthmanagement.business.monitor.overview;

import android.view.View;

import com.dornemex.mobile.healthmanagement.base.adapter.OnItemClickListener;
import com.dornemex.mobile.healthmanagement.model.response.task.MonitorState;

class  MonitorStateClickListener implements OnItemClickListener {

    final WeekMonitorPresenter presenter;

    MonitorStateClickListener(WeekMonitorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions count header rows too, so tapping a header passes its header state on as well.
        MonitorState item = presenter.adapter.getItem(position);
        presenter.view.showResult(item);
    }
}
