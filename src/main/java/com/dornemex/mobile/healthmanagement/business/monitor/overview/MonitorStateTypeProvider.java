/*
 * Tells the week monitor adapter which layout to use for each row: a header layout for rows
 * flagged as headers, and the day state layout for every other row.
 */
package com.dornemex.mobile.healthmanagement.business.monitor.overview;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.MultiItemTypeSupport;
import com.dornemex.mobile.healthmanagement.model.response.task.MonitorState;

class  MonitorStateTypeProvider implements MultiItemTypeSupport<MonitorState> {

    final WeekMonitorPresenter presenter;

    MonitorStateTypeProvider(WeekMonitorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId(int itemType) {
        // Type 0 maps to the header layout. Every other type, including 1, maps to the day state
        // layout.
        return
                itemType == 0 ? R.layout.item_recy_hospital_list_header :
                        R.layout.item_monitor_state;
    }

    @Override
    public int getItemViewType(int position, MonitorState monitorState) {
        // The type depends only on the header flag, not on the position.
        return monitorState.isHeader() ? 0 : 1;
    }
}
