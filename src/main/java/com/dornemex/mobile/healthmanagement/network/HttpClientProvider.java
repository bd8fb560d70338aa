package com.dornemex.mobile.healthmanagement.network;

import a.am;
import a.as;
import a.au;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Holds one shared HTTP client so every request uses the same timeouts, interceptors and
 * connection pool.
 */
public class HttpClientProvider {

    public final static String TAG = HttpClientProvider.class.getName();

    /**
     * Volatile is required for the double-checked locking in getClient to publish a fully built
     * client.
     */
    private static volatile as client;

    private static final am loggingInterceptor = new LoggingInterceptor();
    private static final am cacheInterceptor = new CacheInterceptor();
    private static final am accessTokenInterceptor = new AccessTokenInterceptor();

    public static as getClient() {
        // The second null check inside the lock stops two threads that both saw null from building
        // two clients.
        if (client == null) {
            synchronized (HttpClientProvider.class) {
                if (client == null) {
                    // Only the cache directory path is logged; the cache object built below does
                    // not take this directory.
                    LogUtils.info("okHttp cacheDir" + new File(HealthMgmtApplication.getInstance().getExternalCacheDir(), "responses").getAbsolutePath());
                    a.b.a_2 cache=new a.b.a_2();
                    // Interceptors run in the order added, so logging sees the request before the
                    // access token is appended.
                    client = (new au())
                            .a(15, TimeUnit.SECONDS)
                            .b(20, TimeUnit.SECONDS)
                            .a(loggingInterceptor)
                            .a(cache)
                            .a(accessTokenInterceptor)
                            .a();
                }
            }
        }
        return client;
    }
}
