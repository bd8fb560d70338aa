/*
 * Lazily builds one shared OkHttpClient and hands it to every caller. It uses a 15 second connect
 * timeout and a 20 second read timeout. Three application interceptors run in the order added:
 * request logging, OkHttp's HttpLoggingInterceptor, then the access token.
 */
package com.dornemex.mobile.healthmanagement.network;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class HttpClientProvider {

    /**
     * Log tag, also used by LoggingInterceptor.
     */
    public final static String TAG = HttpClientProvider.class.getName();

    /**
     * volatile so that a thread seeing a non-null value also sees the fully built client.
     */
    private static volatile OkHttpClient client;

    private static final Interceptor loggingInterceptor = new LoggingInterceptor();
    private static final Interceptor cacheInterceptor = new CacheInterceptor();
    private static final Interceptor accessTokenInterceptor = new AccessTokenInterceptor();

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpClientProvider.class) {
                // Second check inside the lock stops two threads that both passed the first check
                // from building two clients.
                if (client == null) {
                    LogUtils.info("okHttp cacheDir" + new File(HealthMgmtApplication.getInstance().getExternalCacheDir(), "responses").getAbsolutePath());
                    HttpLoggingInterceptor cache=new HttpLoggingInterceptor();
                    // Because loggingInterceptor runs before accessTokenInterceptor adds the
                    // token, the URL it logs has no access_token parameter.
                    client = (new OkHttpClient.Builder())
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .addInterceptor(loggingInterceptor)
                            .addInterceptor(cache)
                            .addInterceptor(accessTokenInterceptor)
                            .build();
                }
            }
        }
        return client;
    }
}
