/*
 * Forwards a WebView's page progress, title and file-picker requests to the one
 * BrowserChromeListener given at construction. Progress and title reach the listener only when it
 * is non-null, but the file callbacks call it directly. Every file-picker entry point ends in
 * listener.openFileChooser: the single-Uri overloads pass their callback first, and
 * onShowFileChooser passes its Uri[] callback second, so the listener can tell which form to
 * answer.
 */
package com.dornemex.mobile.healthmanagement.widget.browserlayout;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dornemex.mobile.healthmanagement.widget.browserlayout.listener.BrowserChromeListener;

/**
 * 处理webview的一些画面改变。例如对应webchromeclient的标题以及进度条，以及文件选择
 */
public class BrowserChromeClient extends WebChromeClient {
    private BrowserChromeListener listener;

    public BrowserChromeClient(BrowserChromeListener listener) {
        this.listener=listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (listener != null)
            listener.onProgressChanged(view,newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (listener != null)
            listener.onReceivedTitle(view,title);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        openFileChooser(valueCallback, null);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        openFileChooser(valueCallback, acceptType, null);
    }

    /**
     * acceptType and capture are not passed on; the listener gets only the single-Uri callback and
     * a null array callback.
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        listener.openFileChooser(valueCallback,null);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        listener.openFileChooser(null,filePathCallback);
        // Returning true tells the WebView that filePathCallback will be answered later, so the
        // listener must call it, with null if nothing is chosen.
        return true;
    }
}
