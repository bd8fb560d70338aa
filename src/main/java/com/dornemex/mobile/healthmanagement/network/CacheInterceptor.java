package com.dornemex.mobile.healthmanagement.network;

import a.am;
import a.an;
import a.ba;
import a.bh;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.utils.NetworkUtils;

import java.io.IOException;

/**
 * Rewrites caching so fresh data is reused briefly online and stale data is accepted offline.
 */
final class CacheInterceptor implements am {

    @Override
    public bh a(an chain) throws IOException {
        ba request = chain.a();
        // Offline, the request is forced to be served from cache instead of failing on the
        // network.
        if (!NetworkUtils.isNetworkAvailable(HealthMgmtApplication.getInstance())) {
            request = request.e()
                    .a(a.e.b)
                    .a();
            LogUtils.debug("no network from cache");
        }
        bh response = chain.a(request);
        // Network state is checked again after the call because it may have changed while the
        // request was running.
        if (NetworkUtils.isNetworkAvailable(HealthMgmtApplication.getInstance())) {
            int maxAge = 60; // read from cache for 1 minutes
            return response.h()
                    .b("Pragma")
                    .a("Cache-Control", "public, max-age=" + maxAge)
                    .a();
        } else {
            // 60*60*24*28 = 2,419,200 seconds, which is 28 days.
            int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
            return response.h()
                    .b("Pragma")
                    .a("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .a();
        }
    }
}
