package com.dornemex.mobile.healthmanagement.constant;

/**
 * 扩展为业务提醒的类型（弹窗）
 */
public enum NotifyBusinessType {
    /**
     * 退出登录
     */
    LOGOUT,
    /**
     * 刷新主页面计划任务
     */
    REFRESH_TASK,
    /**
     *  提醒关注预约挂号成功信息
     */
    NotifyBusinessType,
    /**
     * 计划任务提醒
     */
    PLAN_TASK_TIP
}
