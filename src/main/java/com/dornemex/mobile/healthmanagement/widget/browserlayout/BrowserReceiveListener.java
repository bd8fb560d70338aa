/*
 * Callbacks a host sets on BrowserLayout to hear of page starts with the progress bar, titles,
 * load errors and followed links.
 */
package com.dornemex.mobile.healthmanagement.widget.browserlayout;

public interface BrowserReceiveListener {
    void onPageStarted(String url, BrowserLayoutProgressBar progressBar);
    void onReceivedTitle(String title);

    /**
     * 页面加载出错时回调错误描述
     *
     * @param description
     */
    void onReceivedError(String description);

    void onShouldOverrideUrl(String url);
}
