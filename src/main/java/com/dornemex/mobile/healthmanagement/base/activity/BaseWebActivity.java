/*
 * Base activity for web screens. setContentView binds the views, then wires the BrowserLayout to
 * this activity as its page listener and error target. Page events keep currentUrl and the toolbar
 * title current, and errors show an error view. Subclasses provide the listener for the floating
 * button and the handler for the web menu. A page-supplied JSON menu swaps the refresh button for
 * a menu button, and back first walks the web history before closing. onDestroy tears down the web
 * view.
 */
package com.dornemex.mobile.healthmanagement.base.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.model.jsreq.WebMenu;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;
import com.dornemex.mobile.healthmanagement.widget.browserlayout.BrowserLayout;
import com.dornemex.mobile.healthmanagement.widget.browserlayout.BrowserLayoutProgressBar;
import com.dornemex.mobile.healthmanagement.widget.browserlayout.BrowserReceiveListener;
import com.dornemex.mobile.healthmanagement.widget.browserlayout.BrowserWebView;
import com.dornemex.mobile.healthmanagement.widget.webmenu.OnWebMenuClickListener;
import com.dornemex.mobile.healthmanagement.widget.webmenu.WebMenuPopup;

import java.util.List;

/**
 * 网页Activity基类: a toolbar (back, title, close, refresh, show-menu buttons) over a BrowserLayout.
 * Once the views are bound (before initViews) the layout reports its page events here, and the
 * error view is laid over it. The page's floating button takes the listener of registerMessageReceiver(),
 * and the web menu popup the handler of unregisterMessageReceiver().
 */
public abstract class BaseWebActivity extends NavigableActivity implements BrowserReceiveListener {

    @Bind(R.id.blyt_web_content)
    public BrowserLayout mBrowserLayout;

    @Bind(R.id.txt_web_toolbar_title)
    public TextView mToolbarTitleTxt;

    @Bind(R.id.ibtn_web_toolbar_refresh)
    public ImageButton mRefreshIbtn;

    @Bind(R.id.ibtn_web_toolbar_show)
    public ImageButton mShowIbtn;

    @Bind(R.id.ibtn_web_toolbar_close)
    public ImageButton mCloseIbtn;

    /**
     * Set in setContentView; null before a layout is set.
     */
    public BrowserWebView webView;

    // 当前页面地址
    public String currentUrl;

    // 错误页重试
    public final WebRetry menuAdapter = new WebRetry();

    /**
     * Created on the first setMenuJson call and reused afterwards.
     */
    private WebMenuPopup webMenuPopup;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // mBrowserLayout is already bound by super.setContentView; a layout without
        // blyt_web_content fails in that binding before this line is reached.
        webView = mBrowserLayout.getWebView();
        mBrowserLayout.setWebReceiveListener(this);
        setMsgTargetView(mBrowserLayout);
        // registerMessageReceiver() runs during setContentView, so a subclass's implementation
        // cannot use fields the subclass assigns later in its own onCreate.
        mBrowserLayout.setFabClickListener(registerMessageReceiver());
    }

    public BrowserWebView getWebView() {
        return webView;
    }

    /**
     * 显示网页菜单: the JSON list of WebMenu entries fills the menu popup, which the show button
     * then opens in place of the refresh button.
     */
    public void setMenuJson(String json) {
        List<WebMenu> menus = JsonUtils.parseJsonArray(json, WebMenu.class);
        if (webMenuPopup == null) {
            webMenuPopup = new WebMenuPopup(this);
            // The menu handler is taken only when the popup is first created; later calls change
            // the menu entries but keep this handler.
            webMenuPopup.setOnMenuClickListener(unregisterMessageReceiver());
        }
        webMenuPopup.setMenuData(menus);
        mRefreshIbtn.setVisibility(View.GONE);
        mShowIbtn.setVisibility(View.VISIBLE);
        // Each call sets a new click listener, replacing the previous one, and it opens the same
        // reused popup.
        mShowIbtn.setOnClickListener(new ShowWebMenuClickListener(webMenuPopup));
    }

    /**
     * 悬浮按钮点击监听
     */
    protected abstract View.OnClickListener registerMessageReceiver();

    /**
     * 网页菜单点击处理
     */
    protected abstract OnWebMenuClickListener unregisterMessageReceiver();

    // 返回：网页可后退时后退，否则关闭
    @OnClick(R.id.ibtn_web_toolbar_back)
    void back() {
        // After a step back the close button is shown, so the user can leave the screen in one tap
        // instead of walking back through the whole web history.
        if (mBrowserLayout.canGoBack()) {
            mBrowserLayout.goBack();
            mCloseIbtn.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @OnClick(R.id.ibtn_web_toolbar_close)
    void close() {
        finish();
    }

    @OnClick(R.id.ibtn_web_toolbar_refresh)
    void refresh() {
        mBrowserLayout.reload();
    }

    @Override
    public void onPageStarted(String url, BrowserLayoutProgressBar progressBar) {
        currentUrl = url;
    }

    @Override
    public void onReceivedTitle(String title) {
        mToolbarTitleTxt.setText(title);
    }

    @Override
    public void onReceivedError(String description) {
        // Each error shows the error view again, with its description.
        showErrorViewWithAction(description, new WebHideErrorClickListener(this));
    }

    // 当前页面以 onPageStarted 为准：这里还会收到 yy:// 桥接地址和 tel: 地址
    @Override
    public void onShouldOverrideUrl(String url) {
    }

    /**
     * File choices of the page come back through the BrowserLayout.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The BrowserLayout gets every result regardless of requestCode.
        super.onActivityResult(requestCode, resultCode, data);
        mBrowserLayout.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Guards the case where views were never bound, so mBrowserLayout is still null.
        if (mBrowserLayout != null) {
            mBrowserLayout.destroyWebView();
        }
        super.onDestroy();
    }

    /**
     * Hides the error view and loads the current page again.
     */
    public class WebRetry {
        public void retry() {
            // Hides the error view first, then loads currentUrl again.
            hideErrorView();
            mBrowserLayout.loadUrl(currentUrl);
        }
    }
}
