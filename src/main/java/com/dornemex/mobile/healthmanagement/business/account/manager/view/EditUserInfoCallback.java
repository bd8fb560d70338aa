package com.dornemex.mobile.healthmanagement.business.account.manager.view;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;

/**
 * View side of editing one member's details; each setter receives an already formatted string for
 * display.
 */
public interface EditUserInfoCallback extends BaseView {
    /**
     * 设置姓名。
     *
     * @param name 姓名
     */
    void setName(String name);

    /**
     * 设置性别。
     *
     * @param gender 性别
     */
    void setGender(String gender);

    /**
     * 设置关系。
     *
     * @param relation 关系
     */
    void setRelation(String relation);

    /**
     * 设置身份证。
     *
     * @param idCard 身份证号
     */
    void setIdCard(String idCard);

    /**
     * 设置电话。
     *
     * @param phone 电话号码
     */
    void setPhone(String phone);

    /**
     * 设置年龄。
     *
     * @param age 年龄
     */
    void setAge(String age);

    /**
     * 设置地址。
     *
     * @param address 地址
     */
    void setAddress(String address);

    /**
     * 设置所在城市。
     *
     * @param city 所在城市
     */
    void setCity(String city);

    /**
     * 设置健康卡数量。
     *
     * @param cardCount 健康卡数量
     */
    void setCardCount(String cardCount);

    /**
     * 设置实名认证状态。
     *
     * @param certificationStatus 认证状态文本
     */
    void setCertificationStatus(String certificationStatus);

    /**
     * 任务完成，重置状态。
     */
    void onReset();
}
