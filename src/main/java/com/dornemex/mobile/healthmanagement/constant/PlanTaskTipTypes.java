package com.dornemex.mobile.healthmanagement.constant;

/**
 * 计划任务消息提醒类型
 */
public class PlanTaskTipTypes {

    /**
     * 发布通知消息
     */
    public final static String NOTIFY = "NOTIFY";

    /**
     * 不消息提醒
     */
    public final static String NO = "NO";

}
