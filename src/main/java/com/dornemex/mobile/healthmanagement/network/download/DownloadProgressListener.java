/*
 * Receives download progress: cumulative bytes read, the body's content length, and whether the
 * source reached its end.
 */
package com.dornemex.mobile.healthmanagement.network.download;

public interface DownloadProgressListener {
    /**
     * total is the response's contentLength, which OkHttp reports as -1 when the length is
     * unknown.
     */
    void onProgress(long read, long total, boolean hasFinished);
}
