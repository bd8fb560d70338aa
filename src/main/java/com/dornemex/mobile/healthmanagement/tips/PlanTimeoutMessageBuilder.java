/*
 * Builds the JSON of a plan-timeout push message from a stored SyncRecord. The record's address
 * decides where the subject of the message text comes from: the drug name in the note for DRUG,
 * the comma-joined detail names in the note for TREATMENT, and the remark otherwise. The text goes
 * into a Message that points at PlanDetailActivity with the task id from the record's name. That
 * Message is wrapped in a PushMessage of type PLAN_TASK.
 */
package com.dornemex.mobile.healthmanagement.tips;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.constant.NotifyType;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.DrugDetail;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.MedicalRecordDetail;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.TreatmentDetail;
import com.dornemex.mobile.healthmanagement.model.response.message.Message;
import com.dornemex.mobile.healthmanagement.model.response.message.MessageTypeValue;
import com.dornemex.mobile.healthmanagement.model.response.message.PushMessage;
import com.dornemex.mobile.healthmanagement.model.response.message.TypeValue;
import com.dornemex.mobile.healthmanagement.model.response.plantask.DrugPlanTask;
import com.dornemex.mobile.healthmanagement.model.response.plantask.TreatmentPlanTask;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 计划超时推送消息生成器
 */

public class PlanTimeoutMessageBuilder {

    /**
     * The record must not be null, since its address is read first; address is matched ignoring
     * case.
     */
    public static String buildTimeoutPushMessage(SyncRecord syncRecord) {
        String content = "";
        if ("DRUG".equalsIgnoreCase(syncRecord.getAddress())) {
            // For DRUG records the note is parsed as JSON into a MedicalRecordDetail. A null
            // detail gives an empty name.
            MedicalRecordDetail detail = JsonUtils.fromJson(syncRecord.getNote(), MedicalRecordDetail.class);
            DrugPlanTask planTask = new DrugPlanTask();
            planTask.setPlanTaskId(syncRecord.getName());
            planTask.setPlanType("DRUG");
            planTask.setTitle(syncRecord.getRemark());
            planTask.setTipTime(syncRecord.getStartTime());
            planTask.setStatus(HealthTips.getTaskStatus(syncRecord));
            planTask.setAssociateData(detail);
            content = "你有一条关于“" + (detail != null ? detail.getDrugName() : "");
            content += "“的健康计划任务即将超时，为了你的健康请尽快完成。";
        } else if ("TREATMENT".equalsIgnoreCase(syncRecord.getAddress())) {
            // A null treatment detail, or one with no drug details, leaves the subject between the
            // quotes empty.
            TreatmentDetail treatmentDetail = JsonUtils.fromJson(syncRecord.getNote(), TreatmentDetail.class);
            TreatmentPlanTask planTask = new TreatmentPlanTask();
            planTask.setPlanTaskId(syncRecord.getName());
            planTask.setPlanType("TREATMENT");
            planTask.setTitle(syncRecord.getRemark());
            planTask.setTipTime(syncRecord.getStartTime());
            planTask.setStatus(HealthTips.getTaskStatus(syncRecord));
            planTask.setAssociateData(treatmentDetail);
            StringBuffer stringBuffer = new StringBuffer();
            if (treatmentDetail != null) {
                List<DrugDetail> drugDetails = treatmentDetail.getDrugDetails();
                if (CollectionUtils.isNotEmpty(drugDetails)) {
                    // Names are joined with commas and no trailing comma: details A, B and C give
                    // "A,B,C", and a single detail gives just its name.
                    for (int i = 0; i <= drugDetails.size() - 1; i++) {
                        if (i != drugDetails.size() - 1) {
                            stringBuffer.append(drugDetails.get(i).getDetailName() + ",");
                        } else {
                            stringBuffer.append(drugDetails.get(i).getDetailName());
                        }
                    }
                }
            }
            content = "你有一条关于“" + stringBuffer.toString();
            content += "“的健康计划任务即将超时，为了你的健康请尽快完成。";
        } else {
            // Other plan types use the remark, where PlanTaskConverter stores the title; a null
            // remark appears as the text "null".
            content = "你有一条关于“" + syncRecord.getRemark();
            content += "“的健康计划任务即将超时，为了你的健康请尽快完成。";
        }
        PushMessage pushMessage = new PushMessage();
        pushMessage.setNotifyType(NotifyType.PLAN_TASK);
        Message message = new Message();
        message.setTitle("计划超时提醒");
        message.setMark(content);
        message.setNotifyTypeKey("openActivity");
        // The page and its task id, in the form the message list reads for plan task messages.
        MessageTypeValue typeValue = new MessageTypeValue();
        typeValue.setPageName("PlanDetailActivity");
        TypeValue typeParams = new TypeValue();
        typeParams.setPlanTaskId(syncRecord.getName());
        typeValue.setParams(typeParams);
        // The page name and its parameters are stored on the message as one JSON string.
        message.setNotifyTypeValue(JsonUtils.toJson(typeValue));
        // One timestamp is used for both msgDate and msgTime, so the two always agree.
        String nowDateTime = DateUtils.currentDateTimeString();
        message.setAssociateId(syncRecord.getName());
        Map<String, String> extras = new HashMap<>();
        // The task id is also stored under BUNDLE_KEY_PLAN_DETAIL_ID, serialized as a one-entry
        // JSON object.
        extras.put("BUNDLE_KEY_PLAN_DETAIL_ID", syncRecord.getName());
        message.setAssociateData(JsonUtils.toJson(extras));
        message.setMsgDate(nowDateTime);
        message.setMsgTime(nowDateTime);
        message.setMsgTestDataList(new ArrayList<>());
        pushMessage.setMessgae(message);
        // The id is the current time in milliseconds as a decimal string, so two messages built in
        // the same millisecond get the same id.
        pushMessage.setMsgId(new Date().getTime() + "");
        // The message is whole, so it is dispatched as it is instead of being fetched by its id.
        pushMessage.setMsgAll(true);
        return JsonUtils.toJson(pushMessage);
    }

}
