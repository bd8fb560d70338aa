/*
 * Runnable that calls loadUrl on the given Bridge with the stored url when the main thread runs
 * it.
 */
package com.dornemex.mobile.bridge;

/**
 * 在主线程中执行 javascript: 地址（WebView 只能在主线程中调用）。
 */
class LoadUrlTask implements Runnable {
    final Bridge bridge;
    final String url;

    LoadUrlTask(Bridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public void run() {
        bridge.loadUrl(url);
    }
}
