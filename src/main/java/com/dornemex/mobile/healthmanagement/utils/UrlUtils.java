/*
 * Appends query parameters to URL strings and opens the phone dialer.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UrlUtils {

    /**
     * With no "?" it adds "?k=v"; with "&" or "=" it adds "&k=v", e.g. "a?x=1" gives "a?x=1&k=v";
     * a URL ending in "?" gives "a?k=v". Key and value are not encoded, and null returns null.
     */
    public static String appendQueryParam(String url, String key, String value) {
        if(url == null){
            return url;
        }

        if (url.indexOf("?") == -1) {
            url = url + "?" + key + "=" + value;
        } else if (url.indexOf("&") != -1) {
            url = url + "&" + key + "=" + value;
        } else {
            if (url.indexOf("=") != -1) {
                url = url + "&" + key + "=" + value;
            } else {
                url = url + key + "=" + value;
            }
        }
        return url;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but places no call, so it needs no
     * call permission.
     */
    public static void dialPhone(final Context context, Uri callNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(callNumber);
        context.startActivity(intent);
    }

}
