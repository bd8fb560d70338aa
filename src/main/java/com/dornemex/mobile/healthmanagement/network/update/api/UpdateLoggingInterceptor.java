/*
 * Application interceptor that logs each update request's URL and headers, then the response URL,
 * headers and elapsed time.
 */
package com.dornemex.mobile.healthmanagement.network.update.api;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.io.IOException;

final class UpdateLoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        long t1 = System.nanoTime();
        // For interceptors added with addInterceptor, OkHttp gives no connection here, so the
        // connection part of this log line shows null.
        LogUtils.log(UpdateHttpClient.TAG, String.format("Sending request url:%s on connection:%s%n request headers:%s", request.url(), chain.connection(), request.headers()));

        Response response = chain.proceed(request);

        long t2 = System.nanoTime();
        // Nanoseconds divided by 1e6 give milliseconds; for example, 12,345,678 ns logs as 12.3ms.
        // The response's request URL can differ from the one sent if redirects were followed.
        LogUtils.log(UpdateHttpClient.TAG, String.format("Received response for %s in %.1fms%n%s", response.request().url(), (t2 - t1)/1e6d, response.headers()));

        return response;
    }
}
