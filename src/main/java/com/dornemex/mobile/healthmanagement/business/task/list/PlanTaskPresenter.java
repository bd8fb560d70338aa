/*
 * Presenter for the plan task list: loadPlanTasks subscribes to today's tasks from the local
 * database, while refreshPlanTasks reads one page of older records, turns them into drug,
 * treatment or common tasks and merges them in front of the adapter's items with a date header per
 * day. The adapter is created once by showPlanTasks and reused, and helper classes such as
 * PlanTaskObserver, PlanTaskTypeSupport and TaskClickListener receive this presenter. pageIndex
 * moves on by one after each successful read, so each refresh asks for the next page.
 */
package com.dornemex.mobile.healthmanagement.business.task.list;

import android.content.Context;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.task.view.MyAlarmView;
import com.dornemex.mobile.healthmanagement.business.task.view.PlanTaskView;
import com.dornemex.mobile.healthmanagement.dao.message.MessageService;
import com.dornemex.mobile.healthmanagement.dao.message.MessageServiceImpl;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.MedicalRecordDetail;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.TreatmentDetail;
import com.dornemex.mobile.healthmanagement.model.response.plantask.CommonPlanTask;
import com.dornemex.mobile.healthmanagement.model.response.plantask.DrugPlanTask;
import com.dornemex.mobile.healthmanagement.model.response.plantask.PlanTask;
import com.dornemex.mobile.healthmanagement.model.response.plantask.TreatmentPlanTask;
import com.dornemex.mobile.healthmanagement.tips.HealthTips;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanTaskPresenter extends BasePresenter<PlanTaskView> {
    /**
     * Used as the initial adapter data when refreshPlanTasks runs before any adapter exists.
     */
    List<PlanTask> planTasks;
    /**
     * Created once in showPlanTasks; markTaskDone reads it, so it must already exist when that is
     * called.
     */
    SimpleRecyclerAdapter adapter;
    MyAlarmView alarmView;
    private MessageService messageService = new MessageServiceImpl();
    private PlanTaskManager dbManager = new PlanTaskManager();
    PlanTaskView planTaskView = getView();
    /**
     * Zero-based page of history records to read next.
     */
    private int pageIndex = 0;

    public PlanTaskPresenter(PlanTaskView view, Context context) {
        super(view, context);
    }

    public void loadPlanTasks() {
        planTaskView.showLoading();
        // Today's tasks arrive asynchronously and are handled by PlanTaskObserver.
        subscribe(dbManager.fetchTodayPlanTasks(), new PlanTaskObserver(this));
    }

    public void refreshPlanTasks() {
        planTaskView.showLoading();
        List<PlanTask> historyPlanTasks = new ArrayList<>();
        List<SyncRecord> syncRecords = null;
        try {
            // Asks for page pageIndex with a count of 10; the index only advances when the read
            // does not throw.
            syncRecords = dbManager.getHistoryPlanTasks(pageIndex, 10);
            pageIndex++;
        } catch (Exception e) {
            // On an exception the index is stepped back instead, and syncRecords stays null, so no
            // history is added on this call.
            pageIndex--;
        }
        if (CollectionUtils.isNotEmpty(syncRecords)) {
            // Records are walked from last to first, so historyPlanTasks holds them in reverse
            // page order.
            for (int i = syncRecords.size() - 1; i >= 0; i--) {
                SyncRecord syncRecord = syncRecords.get(i);
                // The address column carries the plan type; DRUG and TREATMENT match ignoring
                // case, and any other value becomes a common task.
                String planType = syncRecord.getAddress();
                if ("DRUG".equalsIgnoreCase(planType)) {
                    // Drug records keep a medical record detail as JSON in note, and only this
                    // branch sets an exec time, taken from the create time.
                    MedicalRecordDetail recordDetail = JsonUtils.fromJson(syncRecord.getNote(), MedicalRecordDetail.class);
                    DrugPlanTask planTask = new DrugPlanTask();
                    // The record's name column holds the plan task id and remark holds the title.
                    planTask.setPlanTaskId(syncRecord.getName());
                    planTask.setPlanType(planType);
                    planTask.setTitle(syncRecord.getRemark());
                    planTask.setTipTime(syncRecord.getStartTime());
                    planTask.setExecTime(syncRecord.getCreateTime());
                    planTask.setExecResult(syncRecord.getCreator());
                    planTask.setStatus(HealthTips.getTaskStatus(syncRecord));
                    planTask.setAssociateData(recordDetail);
                    planTask.setIsAllDayTask(syncRecord.getLocked());
                    planTask.setRenderType(syncRecord.getExtra());
                    historyPlanTasks.add(planTask);
                } else if ("TREATMENT".equalsIgnoreCase(planType)) {
                    // Treatment records parse note as a treatment detail instead.
                    TreatmentDetail treatmentDetail = JsonUtils.fromJson(syncRecord.getNote(), TreatmentDetail.class);
                    TreatmentPlanTask treatmentPlanTask = new TreatmentPlanTask();
                    treatmentPlanTask.setPlanTaskId(syncRecord.getName());
                    treatmentPlanTask.setPlanType(planType);
                    treatmentPlanTask.setTitle(syncRecord.getRemark());
                    treatmentPlanTask.setTipTime(syncRecord.getStartTime());
                    treatmentPlanTask.setExecResult(syncRecord.getCreator());
                    treatmentPlanTask.setStatus(HealthTips.getTaskStatus(syncRecord));
                    treatmentPlanTask.setAssociateData(treatmentDetail);
                    treatmentPlanTask.setIsAllDayTask(syncRecord.getLocked());
                    treatmentPlanTask.setRenderType(syncRecord.getExtra());
                    historyPlanTasks.add(treatmentPlanTask);
                } else {
                    // Common tasks carry no associated data, so note is not parsed.
                    CommonPlanTask commonPlanTask = new CommonPlanTask();
                    commonPlanTask.setPlanTaskId(syncRecord.getName());
                    commonPlanTask.setPlanType(planType);
                    commonPlanTask.setTitle(syncRecord.getRemark());
                    commonPlanTask.setTipTime(syncRecord.getStartTime());
                    commonPlanTask.setExecResult(syncRecord.getCreator());
                    commonPlanTask.setStatus(HealthTips.getTaskStatus(syncRecord));
                    commonPlanTask.setIsAllDayTask(syncRecord.getLocked());
                    commonPlanTask.setRenderType(syncRecord.getExtra());
                    historyPlanTasks.add(commonPlanTask);
                }
            }
        }
        // adapter.getItems() is only read here once the adapter exists; before the first load there
        // is nothing to merge into.
        List<PlanTask> adapterItems = adapter == null ? null : buildTaskList(adapter.getItems(), historyPlanTasks);
        planTaskView.hideLoading();
        // The first call builds the adapter from planTasks; history read on this call is only
        // merged on later calls, once an adapter exists.
        if (adapter == null)
            showPlanTasks(planTasks);
        else {
            // replaceItems swaps in the merged list, with history ahead of the current items.
            adapter.replaceItems(adapterItems);
        }
    }

    void showPlanTasks(List<PlanTask> planTasks) {
        // Header row clicks go to PlanTaskTypeSupport and ordinary item clicks to
        // TaskClickListener.
        PlanTaskTypeSupport headerClickListener = new PlanTaskTypeSupport(this);
        adapter = new PlanTaskAdapter(this, getContext(), headerClickListener, planTasks);
        adapter.setOnItemClickListener(new TaskClickListener(this));
        planTaskView.showPlanTaskList(adapter);
    }

    /**
     * Header rows are PlanTask objects flagged as headers, titled with the formatted date and
     * given that date as tip time, so buildTaskList can compare their day like any task.
     */
    PlanTask createHeader(Date date) {
        PlanTask<String> planTask = new PlanTask<>();
        planTask.setHeader(true);
        planTask.setHeaderTitle(DateUtils.formatChineseDate(date));
        planTask.setTipTime(date);
        return planTask;
    }

    public void markTaskDone(String planTaskId, String tag) {
        List<PlanTask> itemList = adapter.getItems();
        // Stays 0 when no item matches, so getItem then reads position 0.
        int Num = 0;
        if (CollectionUtils.isNotEmpty(itemList)) {
            for (int i = 0; i < itemList.size(); i++) {
                // Headers are skipped before the id comparison; createHeader sets no task id on
                // them.
                if (!itemList.get(i).isHeader() && itemList.get(i).getPlanTaskId().equals(planTaskId)) {
                    itemList.get(i).setStatus("DONE");
                    adapter.setItem(i, itemList.get(i));
                    Num = i;
                    // Stops at the first match, so with duplicate ids only the earliest row is
                    // marked.
                    break;
                }
            }
        }
        adapter.getItem(Num);
    }

    /**
     * Puts the older tasks in front of the current items, adding a date header for each day.
     */
    private List<PlanTask> buildTaskList(List<PlanTask> adapterItems, List<PlanTask> historyPlanTasks) {
        List<String> formatTimeList = new ArrayList<>();
        List<PlanTask> tmpTaskList = new ArrayList<>();
        // Maps a formatYmd day key to whether that day already has a header row in the result.
        Map<String, Boolean> maps = new HashMap<>();
        // Day of the earliest row placed so far; it moves back as older tasks are added.
        Date firstTime = null;
        if (CollectionUtils.isNotEmpty(adapterItems)) {
            PlanTask first = adapterItems.get(0);
            firstTime = first.getTipTime();
            Boolean exist = false;
            // A header at position 0 means the first day is already headed; otherwise any header
            // row on the same day counts.
            if (first.isHeader()) {
                exist = true;
            } else {
                for (PlanTask task : adapterItems) {
                    if (DateUtils.isSameDay(task.getTipTime(), firstTime) && task.isHeader())
                        exist = true;
                }
            }
            maps.put(DateUtils.formatYmd(firstTime), exist);
        }
        // Example: items [H(day3), t(day3)] with history visited as a(day3) then b(day2): a
        // removes H and is placed, and b adds H(day3), then itself, then H(day2), giving [H2, b,
        // H3, a, t].
        if (historyPlanTasks.size() > 0) {
            // Walks history from its end; every task is inserted at index 0, so the task visited
            // last ends up first.
            for (int i = historyPlanTasks.size() - 1; i >= 0; i--) {
                PlanTask task = historyPlanTasks.get(i);
                // Header state of the day currently at the top of the result.
                boolean isExist = maps.get(DateUtils.formatYmd(firstTime));
                if (DateUtils.isSameDay(task.getTipTime(), firstTime)) {
                    if (isExist) {
                        // Removes the first adapter row, which is that day's header when it sits
                        // at position 0, so a single header can be rebuilt above the merged tasks.
                        adapterItems.remove(0);
                        firstTime = task.getTipTime();
                        maps.put(DateUtils.formatYmd(firstTime), false);
                        tmpTaskList.add(0, task);
                    } else {
                        tmpTaskList.add(0, task);
                        // The last task closes its group with a header for its day.
                        if (i == 0) {
                            PlanTask header = createHeader(firstTime);
                            maps.put(DateUtils.formatYmd(firstTime), true);
                            tmpTaskList.add(0, header);
                        }
                    }
                } else {
                    // Moving to an older day: the day just finished first gets a header if it has
                    // none.
                    if (!isExist) {
                        PlanTask header = createHeader(firstTime);
                        maps.put(DateUtils.formatYmd(firstTime), true);
                        tmpTaskList.add(0, header);
                    }
                    firstTime = task.getTipTime();
                    maps.put(DateUtils.formatYmd(firstTime), false);
                    tmpTaskList.add(0, task);
                    // On the last task the new oldest day is headed too, unless it already has a
                    // header.
                    if (i == 0) {
                        if (!maps.get(DateUtils.formatYmd(task.getTipTime()))) {
                            PlanTask header = createHeader(task.getTipTime());
                            maps.put(DateUtils.formatYmd(task.getTipTime()), true);
                            tmpTaskList.add(0, header);
                        }
                    }
                }
            }
        }
        // Merged history rows go before the remaining current items.
        tmpTaskList.addAll(adapterItems);
        return tmpTaskList;
    }
}
