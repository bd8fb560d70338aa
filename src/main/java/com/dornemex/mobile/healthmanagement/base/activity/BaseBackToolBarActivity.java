/*
 * Base activity that fills a custom toolbar from overridable hooks and sends every back action
 * through registerMessageReceiver. Once the layout is set, onReset writes the title, optional
 * subtitle, clickable text with its icon and listener, and right button into the bound views. An
 * empty string, -1 or null from a hook leaves that piece unset. An intent extra then decides
 * whether back returns a result to the caller or navigates back normally. Subclasses must supply
 * the title.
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
import com.dornemex.mobile.healthmanagement.utils.StringUtils;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;

/**
 * Activity 基类（工具栏）
 */
public abstract class BaseBackToolBarActivity extends NavigableActivity implements AppBarLayout.OnOffsetChangedListener {

    @Bind(R.id.app_bar)
    protected AppBarLayout appBar;

    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;

    @Bind(R.id.txt_toolbar_title)
    protected TextView mToolbarTitleTxt;

    @Bind(R.id.txt_toolbar_sub_title)
    protected TextView mToolbarSubTitleTxt;

    @Bind(R.id.txt_toolbar_click)
    protected TextView mToolbarClickTxt;

    @Bind(R.id.ibtn_common_toolbar_right)
    protected ImageButton mToolbarRightButton;

    /**
     * Set only in setContentView. It is false when there are no extras or the key is absent, which
     * selects ordinary back navigation.
     */
    private boolean fromWeb;

    /**
     * The toolbar back button and the system back key both end in registerMessageReceiver.
     */
    @OnClick(R.id.ibtn_common_toolbar_back)
    void back() {
        registerMessageReceiver();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // onReset needs the views in place, so it follows super.setContentView. If mToolbar is
        // still null here, the whole toolbar setup is skipped.
        onReset();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromWeb = bundle.getBoolean("BUNDLE_KEY_FROM_WEB");
        }
    }


    private void onReset() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbarTitleTxt.setText(getToolbarTitle());
            if (mToolbarSubTitleTxt != null && StringUtils.isNotEmpty(getSubTitle())) {
                mToolbarSubTitleTxt.setVisibility(View.VISIBLE);
                // The subtitle view is optional in the binder, so it is only touched when the
                // layout provides it.
                mToolbarSubTitleTxt.setText(getSubTitle());
            } else if (mToolbarSubTitleTxt != null) {
                mToolbarSubTitleTxt.setVisibility(View.GONE);
            }
            // With the built-in home, title and up displays off, the custom views are the
            // toolbar's only content. These calls follow setSupportActionBar so that they act on
            // mToolbar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);

            // getClickText must not return null. An empty string leaves the click text view with
            // its layout visibility and text, and with no listener.
            if (!getClickText().equals("")) {
                mToolbarClickTxt.setVisibility(View.VISIBLE);
                mToolbarClickTxt.setText(getClickText());
                if (getClickIcon() != -1) {
                    Drawable drawable = getResources().getDrawable(getClickIcon());
                    // setCompoundDrawables draws nothing without bounds, so the icon is sized to
                    // its minimum width and height. The 10 is the gap in pixels between icon and
                    // text.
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

    /**
     * When launched from the web, the activity finishes with result code 2001. If
     * unregisterMessageReceiver returns a non-null object, that object is added as JSON under
     * BUNDLE_KEY_FROM_WEB_DATA. The hook is called twice, so overrides should return the same
     * object each time. Otherwise super.onBackPressed runs the superclass handling and does not
     * re-enter the override below.
     */
    protected void registerMessageReceiver() {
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
     * 标题内容
     **/
    protected abstract String getToolbarTitle();

    /**
     * 副标题内容
     **/
    protected String getSubTitle() {
        return "";
    }

    /**
     * 右边按钮的icon
     */
    protected int getRightButtonIcon() {
        return -1;
    }

    /**
     * 工具栏可点击文字的内容
     **/
    protected String getClickText() {
        return "";
    }

    /**
     * 设置Text左边的icon
     **/
    protected int getClickIcon() {
        return -1;
    }


    /**
     * 从web进入时，返回时回传给web的数据
     */
    protected <T extends BaseJsDataRes> T unregisterMessageReceiver() {
        return null;
    }

    /**
     * 拿到Toolbar Title TextView
     **/
    protected TextView getTitleTextView() {
        return mToolbarTitleTxt;
    }

    /**
     * 可点击文字的点击事件
     **/
    protected View.OnClickListener getClickListener() {
        return null;
    }

    public void setClickText(String content) {
        // Changes only the text; visibility and listener stay as onReset left them.
        mToolbarClickTxt.setText(content);
    }

    /**
     * 右边按钮的点击事件
     */
    protected View.OnClickListener getRightClickListener() {
        return null;
    }


    protected void hideRightButton() {
        mToolbarRightButton.setVisibility(View.GONE);
    }

    protected void showRightButton() {
        mToolbarRightButton.setVisibility(View.VISIBLE);
    }

    protected void onAppBarExpanded() {
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // An offset of 0 is the fully expanded state.
        if (i == 0) {
            onAppBarExpanded();
        }
    }
}
