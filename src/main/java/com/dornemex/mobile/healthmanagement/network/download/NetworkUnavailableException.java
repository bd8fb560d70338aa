/*
 * IOException raised by DownloadProgressInterceptor when no network is available after a response
 * arrives.
 */
package com.dornemex.mobile.healthmanagement.network.download;

import java.io.IOException;

public class NetworkUnavailableException extends IOException {
    /**
     * Keeps the interceptor that threw it, so the exception ties back to that interceptor and its
     * listener.
     */
    final DownloadProgressInterceptor interceptor;

    public NetworkUnavailableException(DownloadProgressInterceptor interceptor) {
        this.interceptor = interceptor;
    }
}
