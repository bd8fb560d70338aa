package com.dornemex.mobile.healthmanagement.network;

import a.ak;
import a.am;
import a.an;
import a.ba;
import a.bh;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;

import java.io.IOException;

/**
 * Adds the current access token to every request URL as a query parameter.
 */
final class AccessTokenInterceptor implements am {

    @Override
    public bh a(an chain) throws IOException {
        // The token is read again on each call, so a new login takes effect without rebuilding the
        // client.
        String accessToken = HealthMgmtApplication.getToken();
        ba oldRequest = chain.a();
        // Scheme and host are copied over unchanged; only the access_token query parameter is
        // added.
        ak url = oldRequest.a().n()
                .a(oldRequest.a().b())
                .b(oldRequest.a().f())
                .a("access_token", accessToken)
                .c();

        // Method and body are carried over so that POST form bodies survive the URL rewrite.
        ba newRequest = oldRequest
                .e()
                .a(oldRequest.b(), oldRequest.d())
                .a(url)
                .a();

        return chain.a(newRequest);
    }
}
