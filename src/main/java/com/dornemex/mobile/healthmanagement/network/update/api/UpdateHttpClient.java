package com.dornemex.mobile.healthmanagement.network.update.api;

import a.am;
import a.as;
import a.au;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class UpdateHttpClient {
    /**
     * The tag is taken from HttpClientProvider, so these logs share that tag.
     */
    public static final String TAG = com.dornemex.mobile.healthmanagement.network.HttpClientProvider.class.getName();
    private static volatile as okHttpClient;
    private static final am loggingInterceptor = new UpdateLoggingInterceptor();

    public static as getClient() {
        // Double-checked locking over a volatile field builds the client once per process.
        if (okHttpClient == null) {
            synchronized (UpdateHttpClient.class) {
                if(okHttpClient == null) {
                    a.b.a_2 cache = new a.b.a_2();
                    // This directory is only logged; the cache object is not constructed with it.
                    File cacheDir = new File(HealthMgmtApplication.getInstance().getExternalCacheDir(), "update_response");
                    LogUtils.log("okHttp cacheDir" + cacheDir.getAbsolutePath());
                    okHttpClient = new au()
                            .a(15, TimeUnit.SECONDS)
                            .b(20, TimeUnit.SECONDS)
                            .a(loggingInterceptor)
                            .a(cache)
                            .a();
                }
            }
        }
        return okHttpClient;
    }
}
