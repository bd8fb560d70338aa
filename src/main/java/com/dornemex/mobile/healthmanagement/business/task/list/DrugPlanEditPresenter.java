/*
 * Presenter for editing a prescription's drug list: loadDrugs parses the drug JSON stored in a
 * plan task record into the drugs list and shows it through a PrescriptionDrugAdapter, saveDrugs
 * writes that list back into the same record, and submitPlanTask sends it to the server as usage
 * requests. Both load and save count drugs that have dosage, usage, times per day and use days,
 * calling onReset when every drug has them and hideLoading3 otherwise. The adapter is built on the
 * first load and refilled afterwards, and tapping a row asks the view to show that drug.
 */
package com.dornemex.mobile.healthmanagement.business.task.list;

import android.content.Context;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.task.view.PrescriptionView;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.request.plantask.PreScriptionDrugUsageReq;
import com.dornemex.mobile.healthmanagement.model.request.plantask.UpdatedDrugPlanTaskReq;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.PrescriptionDrug;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrugPlanEditPresenter extends BasePresenter<PrescriptionView> {
    /**
     * Null until the first loadDrugs; from then on it is refilled in place instead of replaced.
     */
    SimpleRecyclerAdapter adapter;
    /**
     * Null before the first loadDrugs, in which case saveDrugs does nothing and submitPlanTask
     * sends an empty usage list.
     */
    private List<PrescriptionDrug> drugs;
    /**
     * Package-private because DrugPlanUpdateCallback and PrescriptionDrugItemClickListener reach
     * the view through this presenter.
     */
    PrescriptionView prescriptionView = getView();
    private PlanTaskManager dbManager = new PlanTaskManager();
    public DrugPlanEditPresenter(PrescriptionView view, Context context) {
        super(view, context);
    }
    public List<PrescriptionDrug> getDrugs() {
        return drugs;
    }

    /**
     * 药单更新
     *
     * @param ptid 任务id
     */
    public void submitPlanTask(String ptid) {
        // Loading is shown here and hidden in DrugPlanUpdateCallback.onFinally once the request
        // ends, whatever its outcome.
        prescriptionView.showLoading();
        UpdatedDrugPlanTaskReq request = new UpdatedDrugPlanTaskReq();
        List<PreScriptionDrugUsageReq> drugUsages = new ArrayList<>();
        if(drugs!=null) {
            // Copies only the six usage fields of each drug; the drug name is not sent.
            for (PrescriptionDrug drug : drugs) {
                PreScriptionDrugUsageReq drugUsageRequest = new PreScriptionDrugUsageReq();
                drugUsageRequest.setUsage(drug.getUsage());
                drugUsageRequest.setRecipeDosage(drug.getRecipeDosage());
                drugUsageRequest.setPreScriptionDrugId(drug.getPreScriptionDrugId());
                drugUsageRequest.setTimesOfDay(drug.getTimesOfDay());
                drugUsageRequest.setUseDay(drug.getUseDay());
                drugUsageRequest.setMark(drug.getMark());
                drugUsages.add(drugUsageRequest);
            }
        }
        request.setPlanTaskId(ptid);
        request.setPrescriptionDrugUsages(drugUsages);
        Map<String, Object> params = new HashMap<>();
        // The whole request travels as one JSON string under the drugPlanTaskData key.
        params.put("drugPlanTaskData", JsonUtils.toJson(request));
        request(getDataManager().updateDrugPlanTasks(params), new DrugPlanUpdateCallback(this));
    }

    /**
     * 从数据库读取药单
     *
     * @param planTaskId
     */
    public void loadDrugs(String planTaskId) {
        SyncRecord planTask = dbManager.getPlanTaskById(planTaskId);
        // Starts empty, so a missing record still leaves an empty list rather than null.
        drugs = new ArrayList<>();
        if (planTask != null) {
            // The record's note field holds the drug list as a JSON array; saveDrugs writes the
            // same field.
            drugs = (List<PrescriptionDrug>) JsonUtils.parseJsonArray(planTask.getNote(), PrescriptionDrug.class);
            int key=0;
            int value=0;
            // key counts every drug and value only complete ones, e.g. 3 drugs with one missing
            // usage give key 3 and value 2, so hideLoading3 runs.
            for (PrescriptionDrug drug : drugs) {
                key++;
                // Complete means non-null, non-empty dosage and usage plus non-zero times per day
                // and use days.
                if (drug.getRecipeDosage()!= null && !drug.getRecipeDosage().equals("") && drug.getUsage()!=null && !drug.getUsage().equals("")
                        && drug.getTimesOfDay()!=0 && drug.getUseDay()!=0) {
                    value++;
                }
            }
            // An empty list gives key == value == 0, so onReset is called.
            if(key == value){
                prescriptionView.onReset();
            }else{
                prescriptionView.hideLoading3();
            }
        }
        // The first call builds the adapter; later calls clear it and add the newly parsed drugs.
        if (adapter == null)
            showDrugList(drugs);
         else {
            adapter.clear();
            adapter.addItems(drugs);
        }
    }

    /**
     * 保存药单到数据库
     *
     * @param planTaskId
     */
    public void saveDrugs(String planTaskId) {
        // Nothing is saved when no stored plan task is found for the id.
        SyncRecord planTask = dbManager.getPlanTaskById(planTaskId);
        // A null drugs list, before any loadDrugs, also skips saving and the view callbacks.
        if (drugs != null && planTask != null) {
            // Serialises the current list back into note, where loadDrugs will find it.
            planTask.setNote(JsonUtils.toJson(drugs));
            int key=0;
            int value=0;
            // Same completeness count as loadDrugs, so the view state matches what is being saved.
            for (PrescriptionDrug drug : drugs) {
                key++;
                if (drug.getRecipeDosage()!= null && !drug.getRecipeDosage().equals("") && drug.getUsage()!=null && !drug.getUsage().equals("")
                        && drug.getTimesOfDay()!=0 && drug.getUseDay()!=0) {
                    value++;
                }
            }
            if(key == value){
                prescriptionView.onReset();
            }else{
                prescriptionView.hideLoading3();
            }
            // The record is written only after the view has been told the completeness result.
            dbManager.updatePlanTask(planTask);
        }
    }

    private void showDrugList(List<PrescriptionDrug> drugs) {
        // Uses the one-drug-per-row layout; the list passed in becomes the adapter's data.
        adapter = new PrescriptionDrugAdapter(this, getContext(), R.layout.item_recy_drug_list, drugs);
        adapter.setOnItemClickListener(new PrescriptionDrugItemClickListener(this));
        prescriptionView.showPrescriptionList(adapter);
    }
}
