/*
 * Web client that reports page events to a BrowserWebListener, which here is BrowserLayout, and
 * handles tel: links itself. Links are percent-decoded before the listener sees them. tel: links
 * are dialled through UrlUtils and not loaded, and all other links go to BaseWebViewClient.
 * onPageFinished also turns image loading back on when BrowserWebView had deferred it.
 */
package com.dornemex.mobile.healthmanagement.widget.browserlayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.dornemex.mobile.healthmanagement.utils.UrlUtils;
import com.dornemex.mobile.healthmanagement.widget.browserlayout.listener.BrowserWebListener;
import com.dornemex.mobile.webkit.BaseWebView;
import com.dornemex.mobile.webkit.BaseWebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BrowserWebViewClient extends BaseWebViewClient {

    private BrowserWebListener listener;
    private Context context;

    public BrowserWebViewClient(BaseWebView view,BrowserWebListener listener,Context context) {
        super(view);
        this.listener=listener;
        this.context=context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            // URLDecoder turns "%20" and "+" into spaces. On a malformed escape such as "%zz" it
            // throws IllegalArgumentException and the raw url is kept.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        }
        // The listener gets the decoded url before the tel: check, so it hears about dialled links
        // too.
        if (listener!=null){
            listener.onShouldOverrideUrl(view,url);
        }
        // The check runs on the decoded url, and returning true stops the WebView from loading it.
        if (url.startsWith("tel:")) {
            UrlUtils.dialPhone(context, Uri.parse(url));
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view,url);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The listener is told first and the base client runs after it.
        if (listener!=null){
            listener.onPageStarted(view,url,favicon);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, final String url) {
        super.onPageFinished(view, url);
        //如果加载好页面，那么放开图片加载否则一些浏览器显示不了图片（尤其是4.4以下的手机）
        if (!view.getSettings().getLoadsImagesAutomatically()){
            view.getSettings().setLoadsImagesAutomatically(true);
        }
        if(listener!=null){
             listener.onPageFinished(view,url);
        }
    }

    /**
     * webview错误返回重写
     *
     * @param view
     * @param errorCode
     * @param description
     * @param failingUrl
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (listener!=null){
            listener.onReceivedError(view,errorCode,description,failingUrl);
        }
    }
}
