package com.dornemex.mobile.healthmanagement.constant;

/**
 * 计划任务状态
 */
public class PlanTaskStatus {

    /**
     * 已完成
     */
    public final static String DONE = "DONE";

    /**
     * 未完成
     */
    public final static String UNDONE = "UNDONE";

    /**
     * 当日未完成
     */
    public final static String RUNING_UNDONE = "RUNING_UNDONE";

    /**
     * 跳过
     */
    public final static String SKIP = "SKIP";
    /**
     * 前期未完成
     */
    public final static String THUR_UNDONE = "THUR_UNDONE";

    /**
     * 过期
     */
    public final static String EXPIRED = "EXPIRED";
}
