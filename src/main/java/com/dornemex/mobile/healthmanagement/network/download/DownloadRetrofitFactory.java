package com.dornemex.mobile.healthmanagement.network.download;

import okhttp3.OkHttpClient;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class DownloadRetrofitFactory {
    private static volatile Retrofit retrofit;

    public static DownloadApi create(Context context, String baseUrl, DownloadProgressListener listener){
        // Built once; later calls ignore their context, baseUrl and listener, so progress goes to
        // the first listener.
        if (retrofit == null){
            synchronized (DownloadRetrofitFactory.class){
                if (retrofit == null) {
                    DownloadProgressInterceptor interceptor = new DownloadProgressInterceptor(context, listener);

                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    OkHttpClient client = builder.addInterceptor(interceptor)
                            .retryOnConnectionFailure(true)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .build();

                    retrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(client)
                            .build();
                }
            }
        }
        return retrofit.create(DownloadApi.class);
    }



}
