/*
 * OkHttp interceptor used by the download client: it lets the request go through, then returns the
 * response with its body wrapped in a ProgressResponseBody. Reading that body reports bytes read
 * to the listener. If the device reports no network once the response has arrived, it throws
 * instead of returning it.
 */
package com.dornemex.mobile.healthmanagement.network.download;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.utils.NetworkUtils;

import java.io.IOException;

public class DownloadProgressInterceptor implements Interceptor {

    private DownloadProgressListener listener;

    /**
     * Only used to ask NetworkUtils whether a network is available.
     */
    private final Context context;

    public DownloadProgressInterceptor(Context context, DownloadProgressListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // The check comes after proceed, so the request has already been sent and answered when
        // the exception is thrown; OkHttp then passes this IOException to the caller as a failed
        // call.
        Response response = chain.proceed(request);
        if (!NetworkUtils.isNetworkAvailable(context)) {
            throw new NetworkUnavailableException(this);
        }

        // wrap the body so that reading it reports progress to the listener
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listener))
                .build();
    }
}
