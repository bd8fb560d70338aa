/*
 * Builds, in code, a centered vertical panel with a tip text, an optional details line and an
 * optional action button, and swaps it into the target View's place in the target's parent when
 * shown. The three public show methods all go through show. It fills the texts, decides whether
 * the whole panel or only the button takes clicks, and inserts the panel only if it is not already
 * attached. hide reverses the swap. The target must already have a parent when show runs;
 * otherwise the panel is never displayed.
 */
package com.dornemex.mobile.healthmanagement.widget.state;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 在目标 View 的位置上显示 空数据 / 出错 / 带详情的出错 提示：显示时用提示视图替换目标 View（沿用它的布局参数），
 * hide() 时换回目标 View。
 */
public class StateViewHolder {

    private View targetView;
    private LinearLayout stateView;
    private TextView tipTxt;
    private TextView detailsTxt;
    private Button actionBtn;

    public StateViewHolder(View targetView) {
        this.targetView = targetView;
        Context context = targetView.getContext();
        // Converts 16dp to pixels, for example 32px at density 2. The value is used as the panel
        // padding, halved as the space above the details, and as the button's top margin.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());

        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        stateView.setPadding(padding, padding, padding, padding);

        tipTxt = new TextView(context);
        tipTxt.setGravity(Gravity.CENTER);
        tipTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        stateView.addView(tipTxt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        detailsTxt = new TextView(context);
        detailsTxt.setGravity(Gravity.CENTER);
        detailsTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        detailsTxt.setPadding(0, padding / 2, 0, 0);
        stateView.addView(detailsTxt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        actionBtn = new Button(context);
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnParams.topMargin = padding;
        stateView.addView(actionBtn, btnParams);
    }

    /**
     * 空数据：显示提示，点击提示区域触发 listener
     */
    public void showEmpty(String tip, View.OnClickListener listener) {
        show(tip, null, null, listener);
    }

    /**
     * 出错：显示提示和“重试”按钮
     */
    public void showError(String tip, View.OnClickListener listener) {
        show(tip, null, "重试", listener);
    }

    /**
     * 出错：显示提示、详情和按钮（按钮文字为空时用“重试”）
     */
    public void showErrorWithDetails(String tip, String details, String btnText, View.OnClickListener listener) {
        show(tip, details, TextUtils.isEmpty(btnText) ? "重试" : btnText, listener);
    }

    private void show(String tip, String details, String btnText, View.OnClickListener listener) {
        tipTxt.setText(tip);
        detailsTxt.setText(details);
        detailsTxt.setVisibility(TextUtils.isEmpty(details) ? View.GONE : View.VISIBLE);
        // A null button text means the empty state: the whole panel takes the click, and the
        // button is hidden and its listener cleared, so a listener left from an earlier showError
        // cannot fire.
        if (btnText == null) {
            actionBtn.setVisibility(View.GONE);
            actionBtn.setOnClickListener(null);
            stateView.setOnClickListener(listener);
        } else {
            actionBtn.setText(btnText);
            // The button appears only when there is a listener to call. The panel's own listener
            // is cleared, so a tap outside the button does nothing.
            actionBtn.setVisibility(listener != null ? View.VISIBLE : View.GONE);
            actionBtn.setOnClickListener(listener);
            stateView.setOnClickListener(null);
        }
        // When the panel is already in place the swap is skipped, so calling show again only
        // updates the texts and listeners.
        if (stateView.getParent() == null) {
            ViewGroup parent = (ViewGroup) targetView.getParent();
            if (parent != null) {
                int index = parent.indexOfChild(targetView);
                parent.removeViewAt(index);
                // Reusing the target's LayoutParams at the same index makes the panel take exactly
                // the target's position and sizing rules.
                parent.addView(stateView, index, targetView.getLayoutParams());
            }
        }
    }

    /**
     * 隐藏提示，恢复目标 View
     */
    public void hide() {
        // Does nothing when the panel is not attached, so calling hide before any show, or twice
        // in a row, changes nothing.
        ViewGroup parent = (ViewGroup) stateView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(stateView);
            parent.removeViewAt(index);
            // The target goes back at the panel's index with the panel's LayoutParams, which are
            // the target's own params from show.
            parent.addView(targetView, index, stateView.getLayoutParams());
        }
    }
}
