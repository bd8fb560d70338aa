/*
 * Turns a string into a NotifyType, NotifyBusinessType or MenuType constant by exact name lookup.
 * It returns null instead of throwing when the string is null, empty or names no constant. All
 * three methods share one shape: a TextUtils.isEmpty guard, Enum.valueOf, then a stack trace and
 * log line on failure.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.text.TextUtils;

import com.dornemex.mobile.healthmanagement.constant.MenuType;
import com.dornemex.mobile.healthmanagement.constant.NotifyBusinessType;
import com.dornemex.mobile.healthmanagement.constant.NotifyType;

public class EnumParser {

    public static NotifyType toNotifyType(String typeDesc) {
        NotifyType type = null;
        // Null or empty input skips the lookup and returns null at once.
        if (!TextUtils.isEmpty(typeDesc)){
            try {
                // valueOf needs the exact, case-sensitive constant name, so a differently cased
                // valid name still ends in the catch and yields null.
                type = NotifyType.valueOf(typeDesc);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                LogUtils.log(typeDesc + "not found in NotifyType");
            }
        }

        return type;
    }


    public static NotifyBusinessType toNotifyBusinessType(String typeDesc) {
        NotifyBusinessType type = null;
        if (!TextUtils.isEmpty(typeDesc)){
            try {
                type = NotifyBusinessType.valueOf(typeDesc);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                LogUtils.log(typeDesc + "not found in NotifyBusinessType");
            }
        }

        return type;
    }

    public static MenuType toMenuType(String menuType){
        MenuType type = null;
        if (!TextUtils.isEmpty(menuType)){
            try {
                type = MenuType.valueOf(menuType);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                LogUtils.log(menuType + "not found in NotifyBusinessType");
            }
        }

        return type;

    }


}
