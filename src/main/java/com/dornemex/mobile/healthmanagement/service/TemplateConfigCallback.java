/*
 * Stores the template configuration returned by the server through three DAOs: plan-task types
 * saved as RelatedRecord, templates copied field by field into HealthDataRecord, and tip-cycle
 * items mapped into NoteRecord. Each record is mapped and saved inside its own try block, so one
 * failure is printed and the rest are still saved. Only if nothing threw does it set the
 * application's speech-ready flag, which PlanTaskSyncRunnable checks to stop requesting this
 * configuration; otherwise the flag is left as it was and a later run fetches again.
 */
package com.dornemex.mobile.healthmanagement.service;

import com.dornemex.mobile.greendao.HealthDataRecord;
import com.dornemex.mobile.greendao.NoteRecord;
import com.dornemex.mobile.greendao.RelatedRecord;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskTemplDao;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskTemplTipCycleItemDao;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskTypeDao;
import com.dornemex.mobile.healthmanagement.model.response.plantask.GetPlanTaskTemplConfigResponse;
import com.dornemex.mobile.healthmanagement.model.response.plantask.PlanTaskTempl;
import com.dornemex.mobile.healthmanagement.model.response.plantask.PlanTaskTemplConfigList;
import com.dornemex.mobile.healthmanagement.model.response.plantask.PlanTaskTemplTipCycleItem;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

class TemplateConfigCallback implements rx.functions.Action1 {
    final PlanTaskSyncRunnable owner;

    TemplateConfigCallback(PlanTaskSyncRunnable planTaskSyncRunnable) {
        this.owner = planTaskSyncRunnable;
    }

    @Override
    public void call(Object o) {
        call((GetPlanTaskTemplConfigResponse) o);
    }

    public void call(GetPlanTaskTemplConfigResponse getPlanTaskTemplConfigResponse) {
        int resultCode = getPlanTaskTemplConfigResponse.getResultCode();
        // A non-zero result code skips all saving and leaves the speech-ready flag untouched.
        if (resultCode == 0) {
            PlanTaskTemplConfigList data = getPlanTaskTemplConfigResponse.getData();
            // A response without data also returns before the flag, so the next run of
            // PlanTaskSyncRunnable asks again.
            if (data == null) {
                return;
            }
            // The variable names do not match the types: relatedRecordDao is the PlanTaskTypeDao,
            // healthDataRecordDao the PlanTaskTemplDao and noteRecordDao the
            // PlanTaskTemplTipCycleItemDao.
            PlanTaskTypeDao relatedRecordDao = new PlanTaskTypeDao();
            PlanTaskTemplDao healthDataRecordDao = new PlanTaskTemplDao();
            PlanTaskTemplTipCycleItemDao noteRecordDao = new PlanTaskTemplTipCycleItemDao();
            List<RelatedRecord> planTaskTypes = data.getPlanTaskTypes();
            List<PlanTaskTempl> planTaskTempls = data.getPlanTaskTempls();
            List<PlanTaskTemplTipCycleItem> planTaskTemplTipCycleItems = data.getPlanTaskTemplTipCycleItems();
            data.getPlanTaskTipCycleItems();
            boolean hasTypes = CollectionUtils.isNotEmpty(planTaskTypes);
            // stays true only if every record was saved
            boolean allSaved = true;
            if (hasTypes) {
                Iterator<RelatedRecord> it = planTaskTypes.iterator();
                while (it.hasNext()) {
                    // Types arrive already as RelatedRecord and are saved as received; a throwing
                    // save only clears allSaved.
                    try {
                        relatedRecordDao.savePlanTask(it.next());
                    } catch (Exception e) {
                        e.printStackTrace();
                        allSaved = false;
                    }
                }
            }
            if (CollectionUtils.isNotEmpty(planTaskTempls)) {
                for (PlanTaskTempl planTaskTempl : planTaskTempls) {
                    // A fresh record per template; a null element throws inside the try and only
                    // clears allSaved.
                    HealthDataRecord healthDataRecord = new HealthDataRecord();
                    try {
                        healthDataRecord.setPlanTaskTemplId(planTaskTempl.getPlanTaskTemplId());
                        healthDataRecord.setStatus(planTaskTempl.getStatus());
                        healthDataRecord.setSubTitle(planTaskTempl.getSubTitle());
                        healthDataRecord.setTitle(planTaskTempl.getTitle());
                        healthDataRecord.setCreateDate(planTaskTempl.getCreateDate());
                        healthDataRecord.setCommomTipTempl(planTaskTempl.getCommomTipTempl());
                        healthDataRecord.setContent(planTaskTempl.getContent());
                        healthDataRecord.setDescription(planTaskTempl.getDescription());
                        healthDataRecord.setPlanTaskTypeId(planTaskTempl.getPlanTaskTypeId());
                        healthDataRecord.setThurTimeDuration(planTaskTempl.getThurTimeDuration());
                        healthDataRecord.setTipType(planTaskTempl.getTipType());
                        healthDataRecord.setThurTimeUnit(planTaskTempl.getThurTimeUnit());
                        healthDataRecord.setTimeoutDuration(planTaskTempl.getTimeoutDuration());
                        healthDataRecord.setTimeoutTipType(planTaskTempl.getTimeoutTipType());
                        healthDataRecord.setTimeoutUnit(planTaskTempl.getTimeoutUnit());
                        healthDataRecord.setThurTimeTipType(planTaskTempl.getTipType());
                        healthDataRecord.setTiptimeDuration(planTaskTempl.getTiptimeDuration());
                        healthDataRecord.setTipTimeUnit(planTaskTempl.getTipTimeUnit());
                        healthDataRecordDao.savePlanTaskTempl(healthDataRecord);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        allSaved = false;
                    }
                }
            }
            if (CollectionUtils.isNotEmpty(planTaskTemplTipCycleItems)) {
                for (PlanTaskTemplTipCycleItem planTaskTemplTipCycleItem : planTaskTemplTipCycleItems) {
                    try {
                        NoteRecord noteRecord = new NoteRecord();
                        // Tip-cycle items go into NoteRecord columns whose names differ from their
                        // content: name holds the item id, version the tip template, type the
                        // title, imageUrl the raw cycle id, source the cycle value, tag the
                        // weekday label, author the cycle kind and summary the tip time.
                        noteRecord.setName(planTaskTemplTipCycleItem.getPlanTaskTemplTipCycleItemId());
                        noteRecord.setPlanTaskTemplId(planTaskTemplTipCycleItem.getPlanTaskTemplId());
                        noteRecord.setVersion(planTaskTemplTipCycleItem.getTipTempl());
                        noteRecord.setType(planTaskTemplTipCycleItem.getTitle());
                        String planTaskTipCycleItemId = planTaskTemplTipCycleItem.getPlanTaskTipCycleItemId();
                        String cycleValue = planTaskTipCycleItemId;
                        // Both parts start as the whole id, so a daily id of CYCLE_DAY serves as
                        // its own type and value.
                        String cycleType = planTaskTipCycleItemId;
                        // weekly ids carry the day after the "CYCLE_WEEK" prefix and one separator
                        if (planTaskTipCycleItemId.indexOf("CYCLE_WEEK") != -1) {
                            // An id made of CYCLE_WEEK, one separator character and MONDAY yields
                            // type CYCLE_WEEK from substring(0, 10) and value MONDAY from index
                            // 11; an id too short for index 11 throws here and counts as a failed
                            // save.
                            cycleType = planTaskTipCycleItemId.substring(0, 10);
                            cycleValue = planTaskTipCycleItemId.substring(11, planTaskTipCycleItemId.length());
                        }
                        // Matching ignores case; a value that is neither a weekday name nor
                        // CYCLE_DAY gets no tag.
                        if ("MONDAY".equalsIgnoreCase(cycleValue)) {
                            noteRecord.setTag("周一");
                        } else if ("TUESDAY".equalsIgnoreCase(cycleValue)) {
                            noteRecord.setTag("周二");
                        } else if ("WEDNESDAY".equalsIgnoreCase(cycleValue)) {
                            noteRecord.setTag("周三");
                        } else if ("THURSDAY".equalsIgnoreCase(cycleValue)) {
                            noteRecord.setTag("周四");
                        } else if ("FRIDAY".equalsIgnoreCase(cycleValue)) {
                            noteRecord.setTag("周五");
                        } else if ("SATURDAY".equalsIgnoreCase(cycleValue)) {
                            noteRecord.setTag("周六");
                        } else if ("SUNDAY".equalsIgnoreCase(cycleValue)) {
                            noteRecord.setTag("周日");
                        } else if ("CYCLE_DAY".equalsIgnoreCase(cycleValue)) {
                            noteRecord.setTag("每天");
                        }
                        noteRecord.setImageUrl(planTaskTipCycleItemId);
                        noteRecord.setSource(cycleValue);
                        // Author gets the weekly or daily label from the cycle type; any other
                        // type leaves it unset.
                        if ("CYCLE_WEEK".equalsIgnoreCase(cycleType)) {
                            noteRecord.setAuthor("每周");
                        } else if ("CYCLE_DAY".equalsIgnoreCase(cycleType)) {
                            noteRecord.setAuthor("每天");
                        }
                        noteRecord.setSummary(planTaskTemplTipCycleItem.getTipTime());
                        // The creation date is the local save time, not a value from the server.
                        noteRecord.setCreateDate(new Date());
                        noteRecordDao.savePlanTaskTemplTipCycleItem(noteRecord);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        allSaved = false;
                    }
                }
            }
            // One failure in any list keeps the flag false, while empty or null lists count as
            // success, so data with no records still sets it.
            if (allSaved) {
                HealthMgmtApplication.setSpeechReady(true);
            }
        }
    }
}
