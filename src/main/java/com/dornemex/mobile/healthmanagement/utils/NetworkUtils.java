/*
 * Answers two network questions: whether the active network is connected, and what query
 * parameters a URL carries. The URL parser cuts the query between '?' and '#', splits it on '&'
 * and '=', and decodes each part as UTF-8. Unusable input gives null.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络工具
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        // The system service may be null; that case is reported as no network.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Available only when an active network exists and reports itself connected.
        return info != null && info.isConnected();
    }

    /**
     * The query parameters of a url, decoded; null when the url has none.
     */
    public static Map<String, String> getUrlParams(String url) {
        if (url == null) {
            return null;
        }
        int start = url.indexOf('?');
        // A URL with no '?', or with '?' as its last character, has no parameters.
        if (start < 0 || start == url.length() - 1) {
            return null;
        }
        String query = url.substring(start + 1);
        // Everything from '#' on is the fragment, not part of the query.
        int fragment = query.indexOf('#');
        if (fragment >= 0) {
            query = query.substring(0, fragment);
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(name), decode(value));
        }
        // A query made only of separators, such as "?&", also gives null rather than an empty map.
        return params.isEmpty() ? null : params;
    }

    private static String decode(String s) {
        try {
            // URLDecoder also turns '+' into a space.
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A malformed escape such as "%zz" leaves that text undecoded instead of failing the
            // whole map.
            return s;
        }
    }
}
