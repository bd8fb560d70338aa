package com.dornemex.mobile.healthmanagement.network.download;

import a.am;
import a.an;
import a.ba;
import a.bh;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.utils.NetworkUtils;

import java.io.IOException;

public class DownloadProgressInterceptor implements am {

    private DownloadProgressListener listener;

    private final Context context;

    public DownloadProgressInterceptor(Context context, DownloadProgressListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public bh a(an chain) throws IOException {
        ba request = chain.a();

        bh response = chain.a(request);
        // Checked after the response arrives; without a network the body is discarded and the call
        // fails with an IOException.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            throw new NetworkUnavailableException(this);
        }

        // wrap the body so that reading it reports progress to the listener
        return response.h()
                .a(new ProgressResponseBody(response.g(), listener))
                .a();
    }
}
