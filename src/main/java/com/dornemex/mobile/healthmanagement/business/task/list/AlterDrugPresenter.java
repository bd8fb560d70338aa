/*
 * Presenter that copies one PrescriptionDrug's fields into a TaskDetailView, reusing that view's
 * task-oriented methods to display drug data.
 */
package com.dornemex.mobile.healthmanagement.business.task.list;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.task.view.TaskDetailView;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.PrescriptionDrug;

/**
 * 药品修改
 */
public class AlterDrugPresenter extends BasePresenter<TaskDetailView> {
    /**
     * Read once from getView() while field initialisers run, which is after the super constructor
     * call, and cached as a plain reference.
     */
    private TaskDetailView taskDetailView = getView();
    private PlanTaskManager drugManager = new PlanTaskManager();
    public AlterDrugPresenter(TaskDetailView detailView, Context context) {
        super(detailView, context);
    }

    /**
     * Maps the fields by position: name to task name, dosage to task time, times per day to
     * getItemViewType, use days to alarm interval, usage to status and mark to remark; drug must
     * be non-null.
     */
    public void fillDrug(PrescriptionDrug drug){
        taskDetailView.showTaskName(drug.getDrugName());
        taskDetailView.showTaskTime(drug.getRecipeDosage());
        taskDetailView.getItemViewType(drug.getTimesOfDay());
        taskDetailView.setAlarmInterval(drug.getUseDay());
        taskDetailView.showTaskStatus(drug.getUsage());
        taskDetailView.showTaskRemark(drug.getMark());
    }
}
