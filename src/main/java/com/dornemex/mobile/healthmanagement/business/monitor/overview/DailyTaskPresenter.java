/*
 * Loads the plan tasks that are still undone for one day and shows them as a list. loadTasksForDay
 * reads stored sync records from PlanTaskManager and turns each one into a typed task. "DRUG" and
 * "TREATMENT" records also have their JSON note parsed into a detail object that is attached to
 * the task. The first load builds a PlanTaskAdapter with a PlanTaskClickListener and hands it to
 * the view. Later loads clear and refill that same adapter. The adapter and listener read this
 * presenter's view, adapter and repository fields directly, so those fields are shared state.
 */
package com.dornemex.mobile.healthmanagement.business.monitor.overview;

import android.content.Context;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.monitor.view.PlanTaskView;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.MedicalRecordDetail;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.TreatmentDetail;
import com.dornemex.mobile.healthmanagement.model.response.plantask.CommonPlanTask;
import com.dornemex.mobile.healthmanagement.model.response.plantask.DrugPlanTask;
import com.dornemex.mobile.healthmanagement.model.response.plantask.PlanTask;
import com.dornemex.mobile.healthmanagement.model.response.plantask.TreatmentPlanTask;
import com.dornemex.mobile.healthmanagement.model.response.task.MonitorState;
import com.dornemex.mobile.healthmanagement.tips.HealthTips;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class DailyTaskPresenter extends BasePresenter<PlanTaskView> {

    /**
     * Field initializers run after the super constructor returns, so this picks up whatever view
     * BasePresenter holds at that point.
     */
    PlanTaskView view = getView();
    /**
     * Stays null until the first load finishes; PlanTaskClickListener reads it to look up the
     * tapped task.
     */
    SimpleRecyclerAdapter<PlanTask> adapter;
    /**
     * PlanTaskAdapter also uses this to count the tasks on a row's date.
     */
    PlanTaskManager repository = new PlanTaskManager();

    public DailyTaskPresenter(PlanTaskView view, Context context) {
        super(view, context);
    }

    /**
     * Only the date of the given state is used. The list is rebuilt from scratch on each call.
     */
    public void loadTasksForDay(MonitorState state) {
        view.showLoading();
        List<PlanTask> list = new ArrayList<>();
        // If this is null or empty, the loop is skipped and the adapter is shown or refilled with
        // an empty list.
        List<SyncRecord> result = repository.getUndonePlanTasksByDate(state.getDate());

        if (CollectionUtils.isNotEmpty(result)) {
            for (SyncRecord syncRecord : result) {
                // The record's address field carries the plan type. The comparisons below call
                // equalsIgnoreCase on the literal, so a null type is not an error and falls
                // through to the common branch.
                String planType = syncRecord.getAddress();
                if ("DRUG".equalsIgnoreCase(planType)) {
                    // The note holds the JSON form of the detail object attached to the task.
                    MedicalRecordDetail medicalRecordDetail = JsonUtils.fromJson(syncRecord.getNote(), MedicalRecordDetail.class);
                    DrugPlanTask planTask = new DrugPlanTask();
                    planTask.setPlanTaskId(syncRecord.getName());
                    planTask.setPlanType(planType);
                    planTask.setTitle(syncRecord.getRemark());
                    planTask.setTipTime(syncRecord.getStartTime());
                    planTask.setStatus(HealthTips.getTaskStatus(syncRecord));
                    planTask.setAssociateData(medicalRecordDetail);
                    // The locked flag marks an all-day task, and the extra field carries the
                    // render type.
                    planTask.setIsAllDayTask(syncRecord.getLocked());
                    planTask.setRenderType(syncRecord.getExtra());
                    list.add(planTask);
                } else if ("TREATMENT".equalsIgnoreCase(planType)) {
                    TreatmentDetail treatmentDetail = JsonUtils.fromJson(syncRecord.getNote(), TreatmentDetail.class);
                    TreatmentPlanTask planTask = new TreatmentPlanTask();
                    planTask.setPlanTaskId(syncRecord.getName());
                    planTask.setPlanType(planType);
                    planTask.setTitle(syncRecord.getRemark());
                    planTask.setTipTime(syncRecord.getStartTime());
                    planTask.setStatus(HealthTips.getTaskStatus(syncRecord));
                    planTask.setAssociateData(treatmentDetail);
                    planTask.setIsAllDayTask(syncRecord.getLocked());
                    planTask.setRenderType(syncRecord.getExtra());
                    list.add(planTask);
                } else {
                    // Any other type, including null, becomes a common task with no attached
                    // detail data.
                    CommonPlanTask planTask = new CommonPlanTask();
                    planTask.setPlanTaskId(syncRecord.getName());
                    planTask.setPlanType(planType);
                    planTask.setTitle(syncRecord.getRemark());
                    planTask.setTipTime(syncRecord.getStartTime());
                    planTask.setStatus(HealthTips.getTaskStatus(syncRecord));
                    planTask.setIsAllDayTask(syncRecord.getLocked());
                    planTask.setRenderType(syncRecord.getExtra());
                    list.add(planTask);
                }

            }

        }

        view.hideLoading();
        // The first load creates the adapter. Later loads reuse it so the view keeps the same
        // adapter instance.
        if (adapter == null) {
            setupTaskAdapter(list);
        } else {
            adapter.clear();
            adapter.addItems(list);
        }
    }

    /**
     * Must run before any click can arrive, because the click listener resolves items through the
     * adapter field set here.
     */
    private void setupTaskAdapter(List<PlanTask> list) {
        adapter = new PlanTaskAdapter(this, getContext(), R.layout.item_recy_monitor_task_list_new, list);
        adapter.setOnItemClickListener(new PlanTaskClickListener(this));
        view.showPlanTask(adapter);
    }
}
