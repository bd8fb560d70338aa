/*
 * Lazily builds one Retrofit instance under double-checked locking. It uses the configured API
 * base URL, a Gson converter that reads Date fields through DateDeserializer, the RxJava call
 * adapter and the shared client from HttpClientProvider. Each call then returns an ApiService
 * implementation from it.
 */
package com.dornemex.mobile.healthmanagement.network;

import com.google.gson.GsonBuilder;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;

import java.util.Date;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {

    private static volatile Retrofit retrofit;

    public static ApiService getApiService() {
        if (retrofit == null) {
            synchronized (RetrofitProvider.class) {
                if (retrofit == null) {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
                    // The base URL is read only once, when the instance is first built; later
                    // config changes do not reach the cached instance.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(HealthMgmtApplication.getFunctionConfig().getApiUrl())
                            .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(HttpClientProvider.getClient())
                            .build();
                }
            }
        }

        // create runs on every call outside the lock, so each caller gets a new proxy backed by
        // the same Retrofit and client.
        return retrofit.create(ApiService.class);
    }
}
