/*
 * Builds web page URLs by joining the configured web base URL to a fixed path; the hospitalize
 * detail URL also carries the current ticket and the given IDs as query parameters.
 */
package com.dornemex.mobile.healthmanagement.config;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;

public class WebPageUrls {
    public static String getFeedbackUrl() {
        return HealthMgmtApplication.getFunctionConfig().getWebUrl() + "feedback";
    }

    /**
     * 协议页面
     *
     * @return url
     */
    public static String getProtocolUrl() {
        return HealthMgmtApplication.getFunctionConfig().getWebUrl() + "protocol.html";
    }

    /**
     * Arguments are concatenated as given, so a null ID appears as the text "null".
     */
    public static String getHospitalizeDetailUrl(String productId, String clinicSeq, String doctorId) {
        return HealthMgmtApplication.getFunctionConfig().getWebUrl() + "hospitalize/hospitalizeDetailView" +
                "?ticket=" + HealthMgmtApplication.getTicket() +
                "&productId=" + productId +
                "&clinicSeq=" + clinicSeq +
                "&doctorId=" + doctorId;
    }
}
