/*
 * OkHttp interceptor that appends the application's current token as an access_token query
 * parameter to each outgoing request URL. It keeps the method, body, scheme and host unchanged
 * before passing the request down the chain.
 */
package com.dornemex.mobile.healthmanagement.network;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;

import java.io.IOException;

final class AccessTokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read on every request, so a changed token applies to the next call without rebuilding
        // the client.
        String accessToken = HealthMgmtApplication.getToken();
        Request oldRequest = chain.request();
        // addQueryParameter appends rather than replaces, so a URL already holding access_token
        // ends up with two.
        HttpUrl url = oldRequest.url().newBuilder()
                .scheme(oldRequest.url().scheme())
                .host(oldRequest.url().host())
                .addQueryParameter("access_token", accessToken)
                .build();

        Request newRequest = oldRequest
                .newBuilder()
                .method(oldRequest.method(), oldRequest.body())
                .url(url)
                .build();

        return chain.proceed(newRequest);
    }
}
