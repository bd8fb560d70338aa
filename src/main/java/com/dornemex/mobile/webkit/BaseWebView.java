/*
 * A Bridge view that installs a BaseWebViewClient bound to itself in both constructors, so bridge
 * URLs are intercepted and the bridge script is injected on every page load without further setup.
 */
package com.dornemex.mobile.webkit;

import android.content.Context;
import android.util.AttributeSet;

import com.dornemex.mobile.bridge.Bridge;

/**
 * 带 JsBridge 的 WebView：启用 JavaScript，默认使用 BaseWebViewClient 拦截 yy:// 协议并注入桥接脚本。
 * 替换 WebViewClient 时应继承 BaseWebViewClient。
 */
public class BaseWebView extends Bridge {

    public BaseWebView(Context context) {
        super(context);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWebViewClient(new BaseWebViewClient(this));
    }
}
