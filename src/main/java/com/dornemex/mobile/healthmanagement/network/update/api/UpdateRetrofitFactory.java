/*
 * Builds and caches the one Retrofit instance for update requests on first use, and hands out
 * UpdateApi proxies from it.
 */
package com.dornemex.mobile.healthmanagement.network.update.api;

import com.google.gson.GsonBuilder;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;

import java.util.Date;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class UpdateRetrofitFactory {
    private static volatile Retrofit retrofit;

    /**
     * Double-checked locking on the volatile field means the base URL is read from the app's
     * function config only once, so later changes to the config are not picked up.
     */
    public static UpdateApi getApi(){
        if (retrofit == null){
            synchronized (UpdateRetrofitFactory.class){
                if (retrofit == null){
                    GsonBuilder gson = new GsonBuilder();

                    // Makes every Date field in update responses go through
                    // UpdateDateDeserializer's fixed string format.
                    gson.registerTypeAdapter(Date.class, new UpdateDateDeserializer());
                    retrofit = new Retrofit.Builder()
                            .baseUrl(HealthMgmtApplication.getFunctionConfig().getApiUrl())
                            .addConverterFactory(GsonConverterFactory.create(gson.create()))
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(UpdateHttpClient.getClient())
                            .build();
                }
            }
        }
        // Each call makes a new proxy, but all of them share the cached Retrofit and
        // UpdateHttpClient's client.
        return retrofit.create(UpdateApi.class);
    }
}
