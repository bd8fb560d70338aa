package com.dornemex.mobile.healthmanagement.model.response.plantask;

/**
 * 一般计划任务
 */
public class CommonPlanTask extends PlanTask<String> {
}
