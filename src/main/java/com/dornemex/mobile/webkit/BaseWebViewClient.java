/*
 * A WebViewClient bound to one BaseWebView. It diverts the bridge's two URL prefixes to that view
 * instead of navigating to them. After each page finishes, it reads Bridge.JS_FILE from assets,
 * runs it as a javascript: URL, and then has the view dispatch its startup messages. Both steps
 * sit in onPageFinished because the page must exist before a script can be run in it.
 */
package com.dornemex.mobile.webkit;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dornemex.mobile.bridge.Bridge;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 拦截 JsBridge 的 yy:// 协议地址，页面加载完成后注入桥接脚本并发出暂存的消息。
 * 传入的地址应已做过 URL 解码（BrowserWebViewClient 在调用这里之前解码）。
 */
public class BaseWebViewClient extends WebViewClient {

    private BaseWebView webView;

    public BaseWebViewClient(BaseWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true in either branch keeps the WebView from navigating to the bridge URL;
        // every other URL gets the default handling.
        if (url.startsWith(Bridge.YY_RETURN_DATA)) {
            // 页面回传的数据
            webView.handlerReturnData(url);
            return true;
        } else if (url.startsWith(Bridge.YY_OVERRIDE_SCHEMA)) {
            // 页面有消息待取
            webView.flushMessageQueue();
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String script = readAssetScript(Bridge.JS_FILE);
        if (script != null) {
            view.loadUrl("javascript:" + script);
        }
        // Startup messages are dispatched after the script load is queued, so they target a page
        // that has the bridge. This also runs when the script could not be read.
        webView.dispatchStartupMessages();
    }

    /**
     * 读取 assets 中的脚本：去掉整行注释并连成一行（javascript: 地址中的换行会被丢弃）。
     */
    private String readAssetScript(String fileName) {
        InputStream in = null;
        try {
            in = webView.getContext().getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                String trimmed = line.trim();
                // Blank lines and lines starting with // are dropped, and each kept line is
                // trimmed and followed by a space. For example, "  var a = 1;" becomes "var a = 1;
                // ", which keeps statements apart once the newlines are gone.
                if (trimmed.length() > 0 && !trimmed.startsWith("//")) {
                    sb.append(trimmed).append(' ');
                }
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            // A null result makes onPageFinished skip the injection.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
