/*
 * Builds URLs and titles for the app's web pages from the function config and the signed-in user.
 * Every buildLoginUrl overload ends in the six-argument version, which appends each non-empty
 * value to the region's login entry point. The overloads that take no tenant ID read it from
 * config and keep a hard-coded default when that lookup throws. isTabUrl and getPageTitle classify
 * a URL by plain substring checks; isTabUrl checks against the static tabNames list.
 */
package com.dornemex.mobile.healthmanagement.config;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UrlHelper {

    private static List<String> pagePaths = new ArrayList<String>();
    /**
     * Substrings that mark a URL as a tab page for isTabUrl; matching uses indexOf, so an entry
     * also matches any longer path that contains it.
     */
    private static List<String> tabNames = new ArrayList<String>();

    static {
        pagePaths.add("wxInfo!getDeptInfo.do");
        pagePaths.add("jianyan!findReportListByPatId.do");
        pagePaths.add("jiancha!findReportListByPatId.do");
        pagePaths.add("myRegistration!myOrder.do");
        pagePaths.add("myInpatient.do");
        pagePaths.add("wxpay!findNewOutpatientDayCost.do");
        pagePaths.add("mypay!findPayInfo.do");
        pagePaths.add("medicalRecord!findMedicalRecordList.do");
        pagePaths.add("focus!getFocusList.do");

        tabNames.add("myReport");
        tabNames.add("jiancha");
        tabNames.add("myRegistration");
        tabNames.add("myInpatient");
        tabNames.add("myBill");
        tabNames.add("mypay!findPayInfo.do");
        tabNames.add("myMedicalRecord");
    }

    /**
     * Returns the title for the first check that matches, so a URL containing both "appointment"
     * and "registration" gets the appointment title, and the result is an empty string when none
     * match. url must be non-null because contains is called on it directly.
     */
    public static String getPageTitle(String url) {
        String title = "";
        if (url.contains("appointment")) {
            title = "预约挂号";
        } else if (url.contains("registration")) {
            title = "当天挂号";
        } else if (url.contains("smartGuidance")) {
            title = "智能导诊";
        }
        return title;
    }

    /**
     * Uses the configured tenant, with no sub-tenant and no extra parameters.
     */
    public static String buildLoginUrl(String state, Boolean isFab) {
        return buildLoginUrl(state, isFab, null);
    }

    public static String buildLoginUrl(String state, Boolean isFab, Map<String, String> params) {
        try {
            HealthMgmtApplication.getUserInfo().getCode();
        } catch (Exception ex) {
        }

        // This hard-coded tenant is kept when getFunctionConfig or getSuperRegionTenantId throws;
        // the catch swallows any exception, so a missing config quietly yields this default.
        String tenantId = "00229";
        try {
            tenantId = HealthMgmtApplication.getFunctionConfig().getSuperRegionTenantId();
        } catch (Exception ex) {
            // ignore
        }
        return buildLoginUrl(tenantId, null, null, state, isFab, params);
    }

    /**
     * 构建登录连接
     *
     * @param tenantId 租户ID
     */
    public static String buildLoginUrl(String tenantId, String state, Boolean isFab) {
        return buildLoginUrl(tenantId, null, null, state, isFab, null);
    }

    /**
     * 根据租户ID、子租户ID和子租户名称构建登录连接
     *
     * @param tenantId      租户ID
     * @param subTenantId   子租户ID
     * @param subTenantName 子租户名称
     */
    public static String buildLoginUrl(String tenantId, String subTenantId, String subTenantName, String state, Boolean isFab) {
        return buildLoginUrl(tenantId, subTenantId, subTenantName, state, isFab, null);
    }

    /**
     * Uses the same tenant lookup and fallback as the three-argument state overload, but forwards
     * a sub-tenant ID and name along with the extra parameters.
     */
    public static String buildLoginUrl(String subTenantId, String subTenantName, String state, Boolean isFab, Map<String, String> params) {
        String ucCode = "";
        try {
            ucCode = HealthMgmtApplication.getUserInfo().getCode();
        } catch (Exception ex) {
        }

        String tenantId = "00229";
        try {
            tenantId = HealthMgmtApplication.getFunctionConfig().getSuperRegionTenantId();
        } catch (Exception ex) {
            // ignore
        }
        return buildLoginUrl(tenantId, subTenantId, subTenantName, state, isFab, params);
    }

    /**
     * 根据租户ID、子租户ID和子租户名称构建登录连接
     *
     * @param tenantId      租户ID
     * @param subTenantId   子租户ID
     * @param subTenantName 子租户名称
     */
    public static String buildLoginUrl(String tenantId, String subTenantId, String subTenantName, String state, Boolean isFab, Map<String, String> params) {
        // Any failure reading the user's code, such as having no signed-in user, leaves ucCode
        // empty, so the code parameter is omitted.
        String ucCode = "";
        try {
            ucCode = HealthMgmtApplication.getUserInfo().getCode();
        } catch (Exception ex) {
        }

        // Every parameter is appended with a leading '&', even the first, and the replace at the
        // end turns the resulting "?&" into "?". getFunctionConfig is not guarded here, so an
        // exception from it reaches the caller.
        StringBuffer buffer = new StringBuffer(HealthMgmtApplication.getFunctionConfig().getRegionUrl() + "kdHmEntry!login.do?");
        if (StringUtils.isNotEmpty(tenantId)) {
            buffer.append("&tenantId=" + tenantId);
        }
        if (StringUtils.isNotEmpty(subTenantId)) {
            buffer.append("&subTenantId=" + subTenantId);
        }
        if (StringUtils.isNotEmpty(subTenantName)) {
            buffer.append("&subTenantName=" + subTenantName);
        }
        if (StringUtils.isNotEmpty(state)) {
            buffer.append("&state=" + state);
        }
        if (StringUtils.isNotEmpty(ucCode)) {
            buffer.append("&code=" + ucCode);
        }

        // isFab is always appended, so the query string is never empty; isFab is unboxed here and
        // must not be null.
        buffer.append("&isFab=" + (isFab ? "1" : "0"));
        // Extra parameters follow in the map's iteration order, with keys and values written as
        // given.
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                buffer.append("&" + entry.getKey() + "=" + entry.getValue());
            }
        }

        // Example: tenantId "t1", state "s", no code and isFab false build
        // "...login.do?&tenantId=t1&state=s&isFab=0", which becomes
        // "...login.do?tenantId=t1&state=s&isFab=0".
        return buffer.toString().replace("?&", "?");
    }


    /**
     * A null url returns false.
     */
    public static boolean isTabUrl(String url) {
        if (url != null) {
            // Everything from the first "redirect" on is dropped, so a tab name inside a redirect
            // target does not make the outer URL count as a tab. Example: "a/myBill?redirect=b" is
            // cut to "a/myBill?" and matches "myBill", while "a/home?redirect=myBill" is cut to
            // "a/home?" and matches nothing.
            int redirectIndex = url.indexOf("redirect");
            if (redirectIndex != -1) {
                url = url.substring(0, redirectIndex);
            }

            for (String path : tabNames) {
                if (url.indexOf(path) != -1)
                    return true;
            }
        }
        return false;
    }
}
