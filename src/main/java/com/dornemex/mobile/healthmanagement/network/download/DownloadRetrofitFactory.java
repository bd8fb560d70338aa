/*
 * Builds and caches one Retrofit instance for downloads. Its OkHttp client carries a
 * DownloadProgressInterceptor bound to a caller's listener. Each create call reuses the cached
 * instance unless the listener or base URL changed, and then rebuilds the client and Retrofit. All
 * cache fields are read and written only inside the class lock, so the comparison and the rebuild
 * happen as one step.
 */
package com.dornemex.mobile.healthmanagement.network.download;

import okhttp3.OkHttpClient;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class DownloadRetrofitFactory {
    private static volatile Retrofit retrofit;
    /**
     * Compared by reference, so passing a new listener object with the same behaviour still forces
     * a rebuild.
     */
    private static DownloadProgressListener lastListener;
    private static String lastBaseUrl;

    /**
     * The context is captured only when a rebuild happens, so a later call with the same listener
     * and URL keeps using the context from the building call.
     */
    public static DownloadApi create(Context context, String baseUrl, DownloadProgressListener listener){
        // Rebuilt whenever the baseUrl or listener differs from the ones the cached instance was built with.
        synchronized (DownloadRetrofitFactory.class){
            // TextUtils.equals also treats two nulls as equal; Retrofit's baseUrl rejects null
            // and, per Retrofit's rules, a base URL must end in "/".
            if (retrofit == null || listener != lastListener || !TextUtils.equals(baseUrl, lastBaseUrl)) {
                DownloadProgressInterceptor interceptor = new DownloadProgressInterceptor(context, listener);

                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // Only the connect timeout is set to 30 seconds; read and write timeouts keep
                // OkHttp's defaults, which matters for long streamed downloads.
                OkHttpClient client = builder.addInterceptor(interceptor)
                        .retryOnConnectionFailure(true)
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .build();

                retrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(client)
                        .build();
                lastListener = listener;
                lastBaseUrl = baseUrl;
            }
            // A new service proxy is returned on every call, but all of them share the cached
            // Retrofit and its client.
            return retrofit.create(DownloadApi.class);
        }
    }



}
