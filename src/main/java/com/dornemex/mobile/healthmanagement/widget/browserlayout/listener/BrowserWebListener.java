/*
 * Callback contract through which the web view client's page-loading events (URL overrides, start,
 * finish and errors) reach the browser layout.
 */
package com.dornemex.mobile.healthmanagement.widget.browserlayout.listener;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * BrowserWebViewClient 转交给 BrowserLayout 的页面加载事件。
 */
public interface BrowserWebListener {

    void onShouldOverrideUrl(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    /**
     * errorCode and description describe the failure of failingUrl as the WebView reported it.
     */
    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
}
