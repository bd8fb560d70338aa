package com.dornemex.mobile.healthmanagement.model.response.plantask;

/**
 * A tip cycle of the template configuration; no field of it is read.
 */
public class PlanTaskTipCycleItem {
}
