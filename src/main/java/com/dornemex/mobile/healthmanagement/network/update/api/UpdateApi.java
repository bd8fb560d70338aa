/*
 * Retrofit interface for asking the update server for the newest Android release.
 */
package com.dornemex.mobile.healthmanagement.network.update.api;

import rx.Observable;

import com.dornemex.mobile.healthmanagement.model.response.appupdate.CheckAppUpdateRespone;

import retrofit2.http.GET;

public interface UpdateApi {
    /**
     * A relative path with the OS filter fixed in the query; it is resolved against the base URL
     * that UpdateRetrofitFactory sets.
     */
    @GET("apps/newest?osName=android")
    Observable<CheckAppUpdateRespone> getNewestUpdate();
}
