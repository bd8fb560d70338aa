// Stand-in for the iFlytek speech SDK (com.iflytek.cloud.SpeechUtility), which no reachable
// registry serves. The real one logs the app in to the speech cloud with its app id; the stand-in
// has no cloud, so it only keeps the parameters ("appid=...") and always succeeds.
package com.iflytek.cloud;

import android.content.Context;

/**
 * SpeechUtility createUtility params are kept in this stub but never read, and the Context
 * argument is ignored; nothing is sent to a speech service.
 */
public class SpeechUtility {

    private static SpeechUtility utility;

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }
}
