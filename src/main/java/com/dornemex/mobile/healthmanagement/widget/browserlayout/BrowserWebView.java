/*
 * WebView subclass that applies a fixed set of settings once in its constructor and offers
 * destroyView to detach and destroy itself. The settings depend on the API level. Below KitKat,
 * images are deferred and caching is off, and BrowserWebViewClient turns image loading back on
 * when a page finishes. It also enables DOM storage, wide viewport with overview mode and multiple
 * windows, disables zooming, and appends a fixed marker to the user agent.
 */
package com.dornemex.mobile.healthmanagement.widget.browserlayout;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.dornemex.mobile.webkit.BaseWebView;

public class BrowserWebView extends BaseWebView {
    private Context context;

    public BrowserWebView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        //设置Setting
        configureSettings();
    }

    private void configureSettings(){
        WebSettings settings = getSettings();

        settings.setDefaultTextEncodingName("UTF-8");
        // On KitKat and later, images load at once and the normal cache rules apply.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        else {
            //先不自动加载图片，页面加载完成后再放开
            settings.setLoadsImagesAutomatically(false);
            // Deferred images are turned back on in BrowserWebViewClient.onPageFinished.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        //以兼容模式加载http与https混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setBuiltInZoomControls(false);//不使用内置的缩放控件
        // 设置WebView是否支持多个窗口。如果设置为true，主程序要实现WebChromeClient的onCreateWindow(WebView, boolean, boolean, Message)方法，此时需要在一个新窗口中显示网页内容。
        settings.setSupportMultipleWindows(true);

        // 设置WebView是否支持viewport属性。
        settings.setUseWideViewPort(true);

        settings.setLoadWithOverviewMode(true);//设置webview是否使用预览模式加载界面

        // 不支持缩放
        settings.setSupportZoom(false);

        //启用DOM storage
        settings.setDomStorageEnabled(true);

        //通过设置PluginState，使用插件为开
        settings.setPluginState(WebSettings.PluginState.ON);

        //在userAgent末尾追加应用标识
        String oldAgent = settings.getUserAgentString();
        // Pages see the platform user agent string followed by this fixed marker.
        String newAgent = oldAgent + "; MedBrowser/6.0.2.56_r958800.520 NetType/WIFI/";
        settings.setUserAgentString(newAgent);
    }
    /**
     * Removes the view from its parent and its children, then destroys it. Failures in the first
     * two steps are swallowed, such as the error thrown when the view was never attached and has
     * no parent, so destroy always runs.
     */
    public void destroyView(){
        //从父布局中移除
        try {
            ( (ViewGroup) this.getParent()).removeView(this);
        } catch (Exception e) {
        }
        try {
            //移除所有子View
            this.removeAllViews();
        } catch (Exception e) {
        }
        this.destroy();
    }


}
