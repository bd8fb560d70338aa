/*
 * Turns a successful sync-record response into the list's PlanTask rows and hands them to the
 * presenter's adapter. Each success rebuilds presenter.planTasks: first a header for the current
 * date, then one task per record, with its kind picked by the record's address field. While
 * presenter.adapter is null the list goes through presenter.showPlanTasks; otherwise the existing
 * adapter is cleared and refilled. Loading is hidden both after a success and on completion.
 */
package com.dornemex.mobile.healthmanagement.business.task.list;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.task.view.PlanTaskView;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.MedicalRecordDetail;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.TreatmentDetail;
import com.dornemex.mobile.healthmanagement.model.response.plantask.CommonPlanTask;
import com.dornemex.mobile.healthmanagement.model.response.plantask.DrugPlanTask;
import com.dornemex.mobile.healthmanagement.model.response.plantask.TreatmentPlanTask;
import com.dornemex.mobile.healthmanagement.tips.HealthTips;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class PlanTaskObserver extends BaseObserver<BaseDataResponse<List<SyncRecord>>, PlanTaskView> {

    final PlanTaskPresenter presenter;

    PlanTaskObserver(PlanTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseDataResponse<List<SyncRecord>> response) {
        // A new list on every success, so the header is always at index 0 and a response with no
        // records still yields that single header row.
        presenter.planTasks = new ArrayList<>();
        List<SyncRecord> list = response.getData();
        presenter.planTasks.add(presenter.createHeader(new Date()));
        if (CollectionUtils.isNotEmpty(list)) {
            for (SyncRecord info : list) {
                // The address field carries the plan type. Matching ignores case, and the original
                // casing is stored as the plan type, which the adapter upper-cases before
                // comparing.
                String type = info.getAddress();
                if ("DRUG".equalsIgnoreCase(type)) {
                    // A drug record's note holds JSON parsed into the medical record attached as
                    // associate data; only this branch also sets the exec time, from the create
                    // time.
                    MedicalRecordDetail medicalRecord = JsonUtils.fromJson(info.getNote(), MedicalRecordDetail.class);
                    DrugPlanTask planTask = new DrugPlanTask();
                    planTask.setPlanTaskId(info.getName());
                    planTask.setPlanType(type);
                    planTask.setTitle(info.getRemark());
                    planTask.setTipTime(info.getStartTime());
                    planTask.setExecTime(info.getCreateTime());
                    planTask.setExecResult(info.getCreator());
                    planTask.setStatus(HealthTips.getTaskStatus(info));
                    planTask.setAssociateData(medicalRecord);
                    // The locked flag becomes the all-day flag that the adapter reads for the time
                    // label, wave and badge.
                    planTask.setIsAllDayTask(info.getLocked());
                    planTask.setRenderType(info.getExtra());
                    presenter.planTasks.add(planTask);
                } else if ("TREATMENT".equalsIgnoreCase(type)) {
                    // A treatment record's note is parsed as a TreatmentDetail instead.
                    TreatmentDetail treatment = JsonUtils.fromJson(info.getNote(), TreatmentDetail.class);
                    TreatmentPlanTask planTask = new TreatmentPlanTask();
                    planTask.setPlanTaskId(info.getName());
                    planTask.setPlanType(type);
                    planTask.setTitle(info.getRemark());
                    planTask.setTipTime(info.getStartTime());
                    planTask.setExecResult(info.getCreator());
                    planTask.setStatus(HealthTips.getTaskStatus(info));
                    planTask.setAssociateData(treatment);
                    planTask.setIsAllDayTask(info.getLocked());
                    planTask.setRenderType(info.getExtra());
                    presenter.planTasks.add(planTask);
                } else {
                    // Any other type, for example "SLEEP", becomes a CommonPlanTask and its note
                    // is not parsed.
                    CommonPlanTask planTask = new CommonPlanTask();
                    planTask.setPlanTaskId(info.getName());
                    planTask.setPlanType(type);
                    planTask.setTitle(info.getRemark());
                    planTask.setTipTime(info.getStartTime());
                    planTask.setExecResult(info.getCreator());
                    planTask.setStatus(HealthTips.getTaskStatus(info));
                    planTask.setIsAllDayTask(info.getLocked());
                    planTask.setRenderType(info.getExtra());
                    presenter.planTasks.add(planTask);
                }
            }
        }
        presenter.planTaskView.hideLoading();
        // The first load hands the list to the presenter to display; later loads replace the
        // adapter's contents in place.
        if (presenter.adapter == null) {
            presenter.showPlanTasks(presenter.planTasks);
        } else {
            presenter.adapter.clear();
            presenter.adapter.addItems(presenter.planTasks);
        }
    }

    /**
     * Empty body: a failure leaves presenter.planTasks and the adapter as they were.
     */
    @Override
    protected void onFail(int code, String message) {
    }

    @Override
    public void onCompleted() {
        // The base completion handling runs before loading is hidden.
        super.onCompleted();
        presenter.planTaskView.hideLoading();
    }
}
