/*
 * Handles a tap on a task row: it reads the TaskInfo at the tapped position from the adapter and
 * passes the dialog and that task to the owning dialog's result listener, if one is set.
 */
package com.dornemex.mobile.healthmanagement.business.main.dialog;

import android.app.Dialog;
import android.view.View;

import com.dornemex.mobile.healthmanagement.base.adapter.OnItemClickListener;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.model.response.task.TaskInfo;

class TaskItemClickListener implements OnItemClickListener {
    final private TaskInfoDialog owner;
    final private SimpleRecyclerAdapter adapter;
    final private Dialog dialog;

    TaskItemClickListener(TaskInfoDialog owner, SimpleRecyclerAdapter adapter, Dialog dialog) {
        this.owner = owner;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter is held as a raw type, so getItem's result has to be cast back to TaskInfo.
        TaskInfo taskInfo = (TaskInfo) adapter.getItem(position);
        if (owner.resultListener != null) {
            owner.resultListener.onResult(dialog, taskInfo);
        }
    }
}
