/*
 * Turns byte counts from a download into whole percentages and passes them to UpdateService as
 * Download objects. It throttles through the service's downloadProgress field, reading and writing
 * it, so the stored percent decides which callbacks produce an update.
 */
package com.dornemex.mobile.healthmanagement.service;

import com.dornemex.mobile.healthmanagement.model.response.appupdate.Download;

class DownloadProgressListener implements com.dornemex.mobile.healthmanagement.network.download.DownloadProgressListener {
    final UpdateService service;

    DownloadProgressListener(UpdateService updateService) {
        this.service = updateService;
    }

    // reports the first update, then only steps of more than 2 percent
    @Override
    public void onProgress(long bytesRead, long totalBytes, boolean done) {
        // The product is taken in long before the cast, e.g. 3,000 of 10,000 bytes gives 30.
        int i = (int) ((100 * bytesRead) / totalBytes);
        if (this.service.downloadProgress != 0) {
            // With 30 stored, a new 32 is dropped (difference 2) while 33 is reported and stored.
            if (i - this.service.downloadProgress > 2) {
                Download download = new Download();
                download.setTotalFileSize(totalBytes);
                download.setCurrentFileSize(bytesRead);
                download.setProgress(i);
                this.service.downloadProgress = i;
                this.service.updateProgress(download);
                return;
            }
            return;
        }
        // While the stored value is zero every callback reports, including ones still at 0
        // percent.
        Download download2 = new Download();
        download2.setTotalFileSize(totalBytes);
        download2.setCurrentFileSize(bytesRead);
        download2.setProgress(i);
        this.service.downloadProgress = i;
        this.service.updateProgress(download2);
    }
}
