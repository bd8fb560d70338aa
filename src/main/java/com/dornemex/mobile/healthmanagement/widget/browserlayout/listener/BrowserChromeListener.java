/*
 * Callback contract through which chrome-client events (progress, title and file chooser requests)
 * reach the browser layout.
 */
package com.dornemex.mobile.healthmanagement.widget.browserlayout.listener;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * BrowserChromeClient 转交给 BrowserLayout 的进度、标题和文件选择事件。
 */
public interface BrowserChromeListener {

    /**
     * newProgress is the WebView load percentage, from 0 to 100.
     */
    void onProgressChanged(WebView view, int newProgress);

    void onReceivedTitle(WebView view, String title);

    /**
     * 两个回调中只有一个非空：旧版 WebView 用单个 Uri，5.0 起用 Uri 数组。
     */
    void openFileChooser(ValueCallback<Uri> filePathCallback, ValueCallback<Uri[]> filePathCallbacks);
}
