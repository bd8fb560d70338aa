package com.dornemex.mobile.healthmanagement.network;

import a.am;
import a.an;
import a.ba;
import a.bh;

import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.io.IOException;

/**
 * 日志记录
 */
final class LoggingInterceptor implements am {

    @Override
    public bh a(an chain) throws IOException {
        // Timing spans the whole downstream chain, including the token interceptor and the network
        // call.
        ba request = chain.a();
        long t1 = System.nanoTime();
        LogUtils.info(HttpClientProvider.TAG, String.format("Sending request url:%s on connection:%s%n request headers:%s",
                request.a(), chain.b(), request.c()));

        bh response = chain.a(request);

        long t2 = System.nanoTime();
        // Nanoseconds divided by 1e6 give milliseconds, so 2,500,000 ns is logged as 2.5ms.
        LogUtils.info(HttpClientProvider.TAG, String.format(String.format("Received response for %s in %.1fms%n%s",
                request.a(), (t2 - t1) / 1e6d, response.f())));

        return response;
    }
}
