/*
 * Base activity for a search-style toolbar. After the layout is set, it fills the title, optional
 * clickable text and optional right button from overridable hooks. Both the toolbar back button
 * and the system back key go through registerMessageReceiver. A boolean extra from the launching
 * intent chooses between returning a result to the caller and ordinary back navigation. Unlike the
 * back-toolbar base in this package, it binds no subtitle view.
 */
package com.dornemex.mobile.healthmanagement.base.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.model.jsresponse.BaseJsDataRes;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;

/**
 * Activity 基类（工具栏）
 */
public abstract class BaseSearchToolBarActivity extends NavigableActivity implements AppBarLayout.OnOffsetChangedListener {

    @Bind(R.id.app_bar)
    protected AppBarLayout appBar;
    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;

    @Bind(R.id.txt_toolbar_title)
    protected TextView mToolbarTitleTxt;

    @Bind(R.id.txt_toolbar_click)
    protected TextView mToolbarClickTxt;

    @Bind(R.id.ibtn_common_toolbar_right)
    protected ImageButton mToolbarRightButton;

    /**
     * Read once in setContentView; it stays false when there are no extras or the key is absent.
     */
    private boolean fromWeb;

    @OnClick(R.id.ibtn_common_toolbar_back)
    void back() {
        registerMessageReceiver();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // initToolbar reads the bound fields, so it must follow super.setContentView. When
        // mToolbar is null, the toolbar is left untouched.
        initToolbar();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromWeb = bundle.getBoolean("BUNDLE_KEY_FROM_WEB");
        }
    }

    private void initToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbarTitleTxt.setText(getToolbarTitle());
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            // getClickText must be non-null. An empty string leaves the click text view as the
            // layout defines it, with no text or listener set here.
            if (!getClickText().equals("")) {
                mToolbarClickTxt.setVisibility(View.VISIBLE);
                mToolbarClickTxt.setText(getClickText());
                if (getClickIcon() != -1) {
                    Drawable drawable = getResources().getDrawable(getClickIcon());
                    // setCompoundDrawables needs bounds to draw the icon; the padding of 10 is in
                    // pixels.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mToolbarClickTxt.setCompoundDrawables(drawable, null, null, null);
                    mToolbarClickTxt.setCompoundDrawablePadding(10);
                }
                if (getClickListener() != null) {
                    mToolbarClickTxt.setOnClickListener(getClickListener());
                }
            }
            if (getRightButtonIcon() != -1) {
                mToolbarRightButton.setVisibility(View.VISIBLE);
                mToolbarRightButton.setImageResource(getRightButtonIcon());
                if (getRightClickListener() != null) {
                    mToolbarRightButton.setOnClickListener(getRightClickListener());
                }
            }
        }

    }

    protected void registerMessageReceiver() {
        // Web launches finish with result code 2001 and add the JSON form of
        // unregisterMessageReceiver's data when it is non-null. Other launches take the superclass
        // back handling, which avoids recursing into onBackPressed below.
        if (fromWeb) {
            Intent intent = new Intent();
            if (unregisterMessageReceiver() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_FROM_WEB_DATA", JsonUtils.toJson(unregisterMessageReceiver()));
                intent.putExtras(bundle);
            }
            setResult(2001, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        registerMessageReceiver();
    }

    /**
     * With the default null, the web result carries no data extra.
     */
    protected <T extends BaseJsDataRes> T unregisterMessageReceiver() {
        return null;
    }


    protected abstract String getToolbarTitle();

    /**
     * -1 means no right button is configured.
     */
    protected int getRightButtonIcon() {
        return -1;
    }

    protected String getClickText() {
        return "";
    }

    protected int getClickIcon() {
        return -1;
    }

    /**
     * 可点击文字的点击事件
     */
    protected View.OnClickListener getClickListener() {
        return null;
    }

    /**
     * 右边按钮的点击事件
     */
    protected View.OnClickListener getRightClickListener() {
        return null;
    }
}
