/*
 * Decides whether a URL refers to one of a fixed set of hospital page paths. Each path is matched
 * as a plain substring anywhere in the URL, after the URL has been cut at its first occurrence of
 * redirect.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.urlwhitelist;

import java.util.ArrayList;
import java.util.List;

public class UrlWhitelist {

    private static List<String> allowedPaths = new ArrayList<>();

    static {
        allowedPaths.add("wxInfo!getDeptInfo.do");
        allowedPaths.add("jianyan!findReportListByPatId.do");
        allowedPaths.add("jiancha!findReportListByPatId.do");
        allowedPaths.add("myRegistration!myOrder.do");
        allowedPaths.add("myInpatient.do");
        allowedPaths.add("wxpay!findNewOutpatientDayCost.do");
        allowedPaths.add("mypay!findPayInfo.do");
        allowedPaths.add("medicalRecord!findMedicalRecordList.do");
        allowedPaths.add("focus!getFocusList.do");
    }

    public static boolean isAllowed(String url) {
        if (url != null) {
            // Only the text before redirect is checked. Example: a URL with myInpatient.do before
            // redirect matches, while one where myInpatient.do appears only after redirect does
            // not.
            int index = url.indexOf("redirect");
            if (index != -1) {
                url = url.substring(0, index);
            }
            for (String s : allowedPaths) {
                if (url.indexOf(s) != -1) {
                    return true;
                }
            }
            return false;
        } else {
            // A null URL always returns false.
            return false;
        }
    }
}
