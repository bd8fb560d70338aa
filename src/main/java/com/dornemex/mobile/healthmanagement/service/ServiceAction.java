package com.dornemex.mobile.healthmanagement.service;

/**
 * AppService动作列表
 */

public enum ServiceAction {
    SET_DEFAULT_HOSPITAL,//设置默认医院
    CLIENT_BIND,//Client绑定ID
    SIGN_TASK_STATUS,//标记任务执行状态
    LOGOUT,//退出登录
    REFRESH_TASK,//到首页刷新
    SET_MEMBER_STATUS,//设置成员状态
    PLAN_TASK,//接收到计划任务
    PLAN_TASK_TIP,  //计划任务推送
    SIGN_TASK,//执行任务
    CANCEL_PLAN_TASK_ALARM,//取消计划的闹钟
    REFRESH_TASK_Notification,//刷新任务信息
    SYNC_PLAN_TASK_FROMSERVER
}
