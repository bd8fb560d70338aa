/*
 * Pull-to-refresh header whose visible height follows the finger. It starts at height 0 with a
 * 50dp content row pinned to its bottom, so pulling reveals the content from below. The state goes
 * from normal to release-to-refresh while dragged past the content height, then to refreshing on
 * release, then to done when the caller finishes, and back to normal once an animation collapses
 * it to 0. XRecyclerView drives it through onMove, releaseAction, refreshComplete and reset.
 * Comparisons such as state < STATE_REFRESHING depend on the numeric order of the state constants.
 */
package com.dornemex.mobile.healthmanagement.widget.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新头：高度随下拉距离变化，超过内容高度松手即进入刷新状态。
 */
class RefreshHeaderView extends LinearLayout implements ValueAnimator.AnimatorUpdateListener {

    static final int STATE_NORMAL = 0;
    static final int STATE_RELEASE_TO_REFRESH = 1;
    static final int STATE_REFRESHING = 2;
    static final int STATE_DONE = 3;

    private LinearLayout contentView;
    private ProgressBar progressBar;
    private TextView statusTxt;
    private int state = STATE_NORMAL;
    int measuredHeight;
    int progressStyle;

    RefreshHeaderView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Content height in pixels, which is also the refresh threshold: 50*2+0.5 gives 100px at
        // density 2.
        measuredHeight = (int) (50 * density + 0.5f);

        contentView = new LinearLayout(context);
        contentView.setOrientation(HORIZONTAL);
        contentView.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(GONE);
        contentView.addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        statusTxt = new TextView(context);
        statusTxt.setPadding((int) (8 * density), 0, 0, 0);
        contentView.addView(statusTxt, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setOrientation(VERTICAL);
        // Bottom gravity keeps the fixed-height content against the lower edge, so a partly pulled
        // header shows the lower part of the content first.
        setGravity(Gravity.BOTTOM);
        addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, measuredHeight));
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                progressBar.setVisibility(GONE);
                statusTxt.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                progressBar.setVisibility(VISIBLE);
                statusTxt.setText("正在刷新...");
                break;
            case STATE_DONE:
                progressBar.setVisibility(GONE);
                statusTxt.setText("刷新完成");
                break;
            default:
                progressBar.setVisibility(GONE);
                statusTxt.setText("下拉刷新");
        }
    }

    int getVisibleHeight() {
        return getLayoutParams().height;
    }

    void setVisibleHeight(int height) {
        if (height < 0) {
            height = 0;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = height;
        setLayoutParams(lp);
        // A done header returns to normal only once it is fully collapsed, so the finished text
        // stays visible during the closing animation.
        if (height == 0 && state == STATE_DONE) {
            setState(STATE_NORMAL);
        }
    }

    /**
     * 手指下拉 delta 像素
     */
    void onMove(float delta) {
        // Acts only when the header is already open or the finger moves down. An upward move on a
        // closed header is ignored, and an upward move on an open one shrinks it, with the height
        // clamped at 0.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            // The label switches between pull and release only before refreshing starts. With a
            // 100px threshold, a height of 120 shows release and a height of 80 shows pull.
            if (state <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > measuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /**
     * 松手：拉过内容高度则开始刷新并返回 true，否则收起
     */
    boolean releaseAction() {
        boolean startRefresh = false;
        // A refresh starts only past the threshold and only while the header is neither refreshing
        // nor done.
        if (getVisibleHeight() > measuredHeight && state < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            startRefresh = true;
        }
        // While refreshing, the header settles at exactly the content height; otherwise it
        // collapses to 0.
        smoothScrollTo(state == STATE_REFRESHING ? measuredHeight : 0);
        return startRefresh;
    }

    void refreshComplete() {
        setState(STATE_DONE);
        smoothScrollTo(0);
    }

    void reset() {
        smoothScrollTo(0);
        // The state becomes normal at once, while the height animates down over the next 300ms.
        setState(STATE_NORMAL);
    }

    /**
     * Each call starts a new 300ms animation from the current height. Every frame goes through
     * setVisibleHeight, so the clamping and the done-to-normal step apply throughout.
     */
    private void smoothScrollTo(int destHeight) {
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        animator.setDuration(300);
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        setVisibleHeight((Integer) animation.getAnimatedValue());
    }
}
