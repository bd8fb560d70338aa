/*
 * Maps profile codes to Chinese display text and back, and reads age and gender from an
 * identity-card number string. Status and gender codes compare case-insensitively, while the
 * Chinese gender text needs an exact match. When nothing matches, the result falls back to 待认证 or
 * an empty string. The ID-card helpers read fixed character positions and swallow every exception,
 * returning 0 or ''.
 */
package com.dornemex.mobile.healthmanagement.utils;

import java.util.Date;

public class PersonInfoUtils {

    public static String getCertificationStatusText(String code) {
        String statusText = "待认证";
        if (StringUtils.isNotEmpty(code)) {
            if ("WAIT_SUBMIT".equalsIgnoreCase(code)) {
                statusText = "待认证";
            } else if ("WAIT_CHECK".equalsIgnoreCase(code)) {
                statusText = "审核中";
            } else if ("VALID_FAIL".equalsIgnoreCase(code)) {
                statusText = "认证失败";
            } else if ("VALID_SUCCESS".equalsIgnoreCase(code)){
                statusText = "已认证";
            }
        }
        return statusText;
    }

    public static String getGenderText(String gender){
        String statusText = "";
        if (StringUtils.isNotEmpty(gender)){
            if ("M".equalsIgnoreCase(gender)){
                statusText = "男";
            }else if ("F".equalsIgnoreCase(gender)){
                statusText = "女";
            }
        }
        return statusText;
    }

    public static String getGenderCode(String gender){
        String statusCode = "";
        if (StringUtils.isNotEmpty(gender)){
            if ("男".equals(gender)){
                statusCode = "M";
            }else if ("女".equals(gender)){
                statusCode = "F";
            }
        }
        return statusCode;
    }

    /**
     * 通过身份证号码获取年龄
     * @param idNo
     * @return
     */
    public static int getAgeFromIdCard(String idNo) {
        int age = 0;
        if (StringUtils.isNotEmpty(idNo) && idNo.length() > 7) {
            try {
                // Indices 6 to 13 are read as yyyyMMdd through parseDateAuto. Lengths 8 to 13 pass
                // the check but make substring throw, leaving 0. A 未知 result from yearsSince fails
                // Integer.valueOf and also leaves 0.
                String dateStr = idNo.substring(6, 14);
                Date date = DateUtils.parseDateAuto(dateStr);
                age = Integer.valueOf(DateUtils.yearsSince(date));
            } catch (Exception e) {
            }
        }

        return age;
    }

    /**
     * 通过身份证号码获取性别
     * @param idNo
     * @return
     */
    public static String getGenderFromIdCard(String idNo){
        String gender = "";

        if (StringUtils.isNotEmpty(idNo) && idNo.length() > 16) {
            try {
                String idxStr = idNo.substring(16,17);
                int idx = Integer.valueOf(idxStr);
                // The 17th character is read as a digit: odd gives M, even gives F, and a
                // non-digit throws and leaves ''.
                gender = idx % 2 == 0 ? "F" : "M";
            }catch (Exception e){

            }
        }
        return gender;
    }
}
