/*
 * Okio source that sits between the network source and the reader. It counts the bytes passed
 * through and reports the running total to the owning body's listener after every read.
 */
package com.dornemex.mobile.healthmanagement.network.download;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

class ProgressForwardingSource extends ForwardingSource {

    final ProgressResponseBody body;
    /**
     * Running total across all reads; the local variable in read shadows it, so the two must not
     * be mixed up.
     */
    long bytesRead = 0;

    ProgressForwardingSource(ProgressResponseBody body, Source source) {
        super(source);
        this.body = body;
    }

    @Override public long read(Buffer sink, long byteCount) throws IOException {
        // Example: reads returning 8192, then 4000, then -1 report 8192, 12192 and 12192 with
        // hasFinished true only on the last read.
        long bytesRead = super.read(sink, byteCount);
        // read() returns the number of bytes read, or -1 if this source is exhausted.
        this.bytesRead += bytesRead != -1 ? bytesRead : 0;
        if (body.listener != null) {
            // The callback runs on whatever thread reads the body, and it is called once more with
            // the final total when the end is reached.
            body.listener.onProgress(this.bytesRead, body.responseBody.contentLength(), bytesRead == -1);
        }
        return bytesRead;
    }
}
