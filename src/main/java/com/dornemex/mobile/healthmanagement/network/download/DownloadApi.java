/*
 * Retrofit interface for fetching a file whose full address is supplied on each call.
 */
package com.dornemex.mobile.healthmanagement.network.download;

import okhttp3.ResponseBody;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
