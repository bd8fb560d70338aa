/*
 * Shows a list of tasks passed in as JSON and reports the user's choice. bindDialogViews parses
 * the "bundle_key_task_info" argument into TaskInfo objects, then setupList shows them in a
 * vertical RecyclerView with dividers. Tapping a row sends that TaskInfo to resultListener through
 * TaskItemClickListener, and the cancel button sends null through CancelClickListener. Touching
 * outside the dialog does not close it.
 */
package com.dornemex.mobile.healthmanagement.business.main.dialog;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.ui.BaseDialogFragment;
import com.dornemex.mobile.healthmanagement.model.response.task.TaskInfo;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;
import com.dornemex.mobile.healthmanagement.widget.decoration.DividerItemDecoration;

import java.util.List;

public class TaskInfoDialog extends BaseDialogFragment {

    @Bind(R.id.recy_dialog_task_list)
    RecyclerView taskListRecy;

    @Bind(R.id.txt_dialog_subtitle)
    TextView subTitleTxt;
    @Bind(R.id.btn_dialog_cancel)
    TextView cancelTxt;


    private List<TaskInfo> taskInfos;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_task_info;
    }

    @Override
    protected int getDialogType() {
        return 1;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.label_task_dialog_title);
    }

    @Override
    protected void bindDialogViews(final Dialog dialog) {
        String taskInfoJson = getArguments().getString("bundle_key_task_info");
        // An empty or missing JSON string skips parsing and leaves taskInfos as it was, which is
        // null on the first bind, so the adapter gets a null list.
        if (!TextUtils.isEmpty(taskInfoJson)) {
            taskInfos = (List<TaskInfo>) JsonUtils.fromJson(taskInfoJson, TaskInfo.class);
        }
        // setupList hands taskInfos to the adapter, so parsing has to happen before this call.
        setupList(dialog);
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    private void setupList(final Dialog dialog) {
        taskListRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        taskListRecy.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        final SimpleRecyclerAdapter<TaskInfo> adapter = new TaskInfoAdapter(
                this, getActivity(), R.layout.item_recy_dialog_task_list, taskInfos);
        adapter.setOnItemClickListener(new TaskItemClickListener(this, adapter, dialog));
        taskListRecy.setAdapter(adapter);

        cancelTxt.setOnClickListener(new CancelClickListener(this, dialog));
    }

}
