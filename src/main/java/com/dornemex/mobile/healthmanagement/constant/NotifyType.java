/*
 * Enumerates notification categories as plain constants; only the last two carry their own
 * descriptions.
 */
package com.dornemex.mobile.healthmanagement.constant;

public enum NotifyType {
    SYSTEM,
    HEALTHMANAGER,
    REGISTER,
    INPATIENT,
    CIRCLE,
    CONSULT,
    PAY,
    BUSINESS,
    FOLLOWUP,
    /**
     * 计划任务消息
     */
    PLAN_TASK,
    /**
     *  入院消息
     */
    HOSPITALIZE

}
