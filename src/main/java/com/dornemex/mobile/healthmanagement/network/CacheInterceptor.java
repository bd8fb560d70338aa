/*
 * OkHttp interceptor that forces cached answers when the device has no network. It also rewrites
 * each response's Cache-Control header: a 60 second max-age when online, or only-if-cached with a
 * 28 day max-stale when offline.
 */
package com.dornemex.mobile.healthmanagement.network;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.utils.NetworkUtils;

import java.io.IOException;

final class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // FORCE_CACHE makes OkHttp answer from the cache only, giving a 504 response when nothing
        // usable is cached.
        if (!NetworkUtils.isNetworkAvailable(HealthMgmtApplication.getInstance())) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
            LogUtils.debug("no network from cache");
        }
        Response response = chain.proceed(request);
        // Network state is checked again after the response, so the header chosen follows the
        // state at that moment, not at send time.
        if (NetworkUtils.isNetworkAvailable(HealthMgmtApplication.getInstance())) {
            int maxAge = 60; // read from cache for 1 minutes
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .build();
        } else {
            // 60 * 60 * 24 * 28 = 2,419,200 seconds, that is 28 days.
            int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .build();
        }
    }
}
