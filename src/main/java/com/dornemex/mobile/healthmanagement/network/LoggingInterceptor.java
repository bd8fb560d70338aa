/*
 * Application interceptor that logs each request's URL, connection and headers. After the call
 * returns, it logs the response headers with the elapsed time in milliseconds.
 */
package com.dornemex.mobile.healthmanagement.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.io.IOException;

/**
 * 日志记录
 */
final class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // nanoTime gives a monotonic clock, and the difference is divided by 1e6 for milliseconds:
        // 12,345,678 ns is logged as 12.3ms.
        long t1 = System.nanoTime();
        // For an interceptor added with addInterceptor, chain.connection() is null, so the log
        // shows null there.
        LogUtils.info(HttpClientProvider.TAG, String.format("Sending request url:%s on connection:%s%n request headers:%s",
                request.url(), chain.connection(), request.headers()));

        Response response = chain.proceed(request);

        long t2 = System.nanoTime();
        LogUtils.info(HttpClientProvider.TAG, String.format("Received response for %s in %.1fms%n%s",
                request.url(), (t2 - t1) / 1e6d, response.headers()));

        return response;
    }
}
