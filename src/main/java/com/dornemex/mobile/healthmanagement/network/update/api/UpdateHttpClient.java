/*
 * Lazily builds the one OkHttp client used for update requests. Double-checked locking on a
 * volatile field ensures only one client is created, even if threads race. The client has a
 * 15-second connect and 20-second read timeout, plus two interceptors.
 */
package com.dornemex.mobile.healthmanagement.network.update.api;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class UpdateHttpClient {
    /**
     * Uses the class name of HttpClientProvider as its tag, so update logs appear under that name;
     * UpdateLoggingInterceptor logs with this tag.
     */
    public static final String TAG = com.dornemex.mobile.healthmanagement.network.HttpClientProvider.class.getName();
    private static volatile OkHttpClient okHttpClient;
    private static final Interceptor loggingInterceptor = new UpdateLoggingInterceptor();

    public static OkHttpClient getClient() {
        if (okHttpClient == null) {
            synchronized (UpdateHttpClient.class) {
                if(okHttpClient == null) {
                    // An HttpLoggingInterceptor despite the variable name; it is added after the
                    // custom logger, so it sees each request after that logger has passed it on.
                    HttpLoggingInterceptor cache = new HttpLoggingInterceptor();
                    // This directory path is built and logged but is not passed to the builder.
                    File cacheDir = new File(HealthMgmtApplication.getInstance().getExternalCacheDir(), "update_response");
                    LogUtils.log("okHttp cacheDir" + cacheDir.getAbsolutePath());
                    okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .addInterceptor(loggingInterceptor)
                            .addInterceptor(cache)
                            .build();
                }
            }
        }
        return okHttpClient;
    }
}
