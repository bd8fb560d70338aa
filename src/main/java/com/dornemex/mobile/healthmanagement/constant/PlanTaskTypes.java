/*
 * String codes for plan task types, each value identical to its constant name, so a constant can
 * be compared with or sent as the plain string. The class holds only public static final strings
 * and no methods or list of them, so code that needs the whole set of types has to name each
 * constant itself.
 */
package com.dornemex.mobile.healthmanagement.constant;

/**
 * 计划任务类型
 */
public class PlanTaskTypes {
    /**
     * 自定计划
     */
    public final static String OTHER = "OTHER";
    /**
     * 常用药品
     */
    public final static String DRUG = "DRUG";
    /**
     * 就诊前用药
     */
    public final static String PREDRUG = "PREDRUG";
    /**
     * 治疗计划
     */
    public final static String TREATMENT = "TREATMENT";
    /**
     * 运动计划
     */
    public final static String SPORT = "SPORT";
    /**
     * Value equals the constant name, as with every other type code in this class.
     */
    public final static String FEEL = "FEEL";
    /**
     * 生活计划
     */
    public final static String LIFE = "LIFE";
    /**
     * Value equals the constant name, as with every other type code in this class.
     */
    public final static String FAMILY = "FAMILY";
    /**
     * 饮食计划
     */
    public final static String FOODANDDRINK = "FOODANDDRINK";
    /**
     * 健康百科计划
     */
    public final static String ENCYCLOPEDIA = "ENCYCLOPEDIA";
    /**
     * 孕期营养
     */
    public final static String PREGNACYNUTRITION = "PREGNACYNUTRITION";
    /**
     * 待产准备
     */
    public final static String ANTENATAL_CARE = "ANTENATAL_CARE";
    /**
     * 孕产期培训
     */
    public final static String ANTENATAL_TRAINING = "ANTENATAL_TRAINING";
    /**
     * 喝水提醒
     */
    public final static String DRINK_WATER = "DRINK_WATER";
    /**
     * 睡眠计划
     */
    public final static String SLEEP = "SLEEP";
    /**
     * 党建计划
     */
    public final static String PARTY = "PARTY";
    /**
     * 日常心得
     */
    public final static String TIPS = "TIPS";

}
