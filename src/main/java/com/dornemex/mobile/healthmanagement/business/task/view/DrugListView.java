/*
 * Callback contract through which a presenter passes a SyncRecord to the screen for display.
 */
package com.dornemex.mobile.healthmanagement.business.task.view;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;

public interface DrugListView extends BaseView {
    void showDrugList(SyncRecord syncRecord);
}
