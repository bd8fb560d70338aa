/*
 * Fills each row of the TaskInfoDialog task list from one TaskInfo, writing its title and
 * description into the row layout's two text views through the holder that convert receives.
 */
package com.dornemex.mobile.healthmanagement.business.main.dialog;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.BaseViewHolder;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.model.response.task.TaskInfo;

import java.util.List;

class TaskInfoAdapter extends SimpleRecyclerAdapter<TaskInfo> {
    final  private TaskInfoDialog owner;

    TaskInfoAdapter(TaskInfoDialog owner, Context context, int layoutId, List<TaskInfo> adapterDataList) {
        super(context, layoutId, adapterDataList);
        this.owner = owner;
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskInfo item, int position) {
        // Both texts are overwritten on every call, so a reused row never keeps an earlier item's
        // text.
        holder.setText(R.id.txt_item_dialog_task_title, item.getTitle());
        holder.setText(R.id.txt_item_dialog_task_description, item.getDescription());
    }
}
