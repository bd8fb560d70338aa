package com.dornemex.mobile.healthmanagement.network.update.api;

import a.am;
import a.an;
import a.ba;
import a.bh;

import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.io.IOException;

final class UpdateLoggingInterceptor implements am {

    @Override
    public bh a(an chain) throws IOException {
        ba request = chain.a();

        long t1 = System.nanoTime();
        // Logs the URL, connection and headers before the request proceeds down the chain.
        LogUtils.log(UpdateHttpClient.TAG, String.format("Sending request url:%s on connection:%s%n request headers:%s", request.a(), chain.b(), request.c()));

        bh response = chain.a(request);

        long t2 = System.nanoTime();
        // Elapsed nanoseconds divided by 1e6 gives milliseconds, e.g. 2,500,000 ns prints as
        // 2.5ms.
        LogUtils.log(UpdateHttpClient.TAG, String.format(String.format("Received response for %s in %.1fms%n%s", response.a().a(), (t2 - t1)/1e6d, response.f())));

        return response;
    }
}
