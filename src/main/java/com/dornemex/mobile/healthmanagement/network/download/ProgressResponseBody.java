/*
 * ResponseBody decorator that passes content type and length straight through, but hands out a
 * source wrapped in a ProgressForwardingSource so reads report progress. The two body fields are
 * package-private so the forwarding source can reach the listener and the original length.
 */
package com.dornemex.mobile.healthmanagement.network.download;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    ResponseBody responseBody;
    DownloadProgressListener listener;
    /**
     * Created on the first call to source and reused after that, so all reads go through one
     * counter and the total does not start over.
     */
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, DownloadProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override public long contentLength() {
        return responseBody.contentLength();
    }

    /**
     * Calling source again returns the same buffered source rather than wrapping the original
     * again, which would read the stream twice.
     */
    @Override public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ProgressForwardingSource(this, source);
    }
}
