package com.dornemex.mobile.healthmanagement.network.download;

import a.bk;

import b.h_2;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {

    /**
     * Streaming keeps the body unbuffered so large files can be read incrementally with progress.
     */
    @Streaming
    @GET
    h_2<bk> downloadFile(@Url String url);
}
