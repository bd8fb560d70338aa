/*
 * Horizontal row of a small spinner and a status text shown below the list items; XRecyclerView
 * switches it between loading, complete and no-more through setState. It starts in the complete
 * state, which means hidden. It sets its own MATCH_PARENT-width layout params, so setState always
 * has params to change.
 */
package com.dornemex.mobile.healthmanagement.widget.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载更多的底部视图：加载中显示进度，加载完成隐藏，没有更多时显示提示。
 */
class LoadingMoreFooter extends LinearLayout {

    static final int STATE_LOADING = 0;
    static final int STATE_COMPLETE = 1;
    static final int STATE_NOMORE = 2;

    private ProgressBar progressBar;
    private TextView statusTxt;
    int progressStyle;

    LoadingMoreFooter(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12dp rounded to pixels: at density 1.5, 12*1.5+0.5=18.5, which truncates to 18px.
        int padding = (int) (12 * density + 0.5f);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        statusTxt = new TextView(context);
        statusTxt.setPadding((int) (8 * density), 0, 0, 0);
        addView(statusTxt, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setState(STATE_COMPLETE);
    }

    /**
     * Loading and no-more both make the row visible at wrap-content height and differ only in
     * spinner visibility and text. Any other value, STATE_COMPLETE included, hides the row with
     * GONE and leaves the height as it was.
     */
    void setState(int state) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        switch (state) {
            case STATE_LOADING:
                progressBar.setVisibility(VISIBLE);
                statusTxt.setText("正在加载...");
                setVisibility(VISIBLE);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
            case STATE_NOMORE:
                progressBar.setVisibility(GONE);
                statusTxt.setText("没有更多了");
                setVisibility(VISIBLE);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
            default:
                setVisibility(GONE);
        }
        // Re-applying the params requests a new layout, so a height change takes effect.
        setLayoutParams(lp);
    }
}
