/*
 * Base for popups that cover the activity and run their own view animations on show and dismiss.
 * The constructor wraps the subclass's content view in a PopupWindow and asks the subclass for the
 * animated view, a close view and the animations. show centers the window over the activity
 * content and starts the show animation. dismiss plays an exit animation whose listener closes the
 * window when it ends. A view Animation takes precedence over an Animator in both.
 */
package com.dornemex.mobile.healthmanagement.widget.popup;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;

import com.dornemex.mobile.healthmanagement.utils.KeyboardUtils;

/**
 * PopupWindow 基类.
 *
 * 封装了弹出框各个阶段的动画
 * 子类重写创建对应阶段动画方法.
 *
 * 使用注意事项:
 * 必须重写getContentView方法.
 */
public abstract class BasePopupWindow implements PopupProvider {

    protected View contentView;
    protected View animatedView;
    protected Activity activity;
    protected PopupWindow popupWindow;
    private boolean needFocus = false;
    protected Animation showAnimation;
    protected Animation dismissAnimation;
    protected Animator showAnimator;
    protected Animator dismissAnimator;
    protected View closeView;
    private Animator.AnimatorListener dismissAnimatorListener;
    private Animation.AnimationListener dismissAnimationListener;

    /**
     * initPopup calls overridable methods inside this constructor, before a subclass's own field
     * initializers run, so overrides must not rely on subclass fields.
     */
    public BasePopupWindow(Activity activity) {
        dismissAnimatorListener = new DismissAnimatorListener(this);
        dismissAnimationListener = new DismissAnimationListener(this);
        //默认初始化全屏覆盖的popupWindow
        initPopup(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    // 默认填满父窗体布局
    private void initPopup(Activity activity, int width, int height) {
        this.activity = activity;
        // activity is set first because getContentView may call inflate, which needs it.
        contentView = getContentView();
        //设置获取焦点，这里必须设置
        contentView.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(contentView, width, height);
        // With a background, focus and outside touch, the platform closes the window on outside
        // taps or back by calling PopupWindow.dismiss directly, skipping the dismiss animation.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //关闭popWindow的系统动画
        popupWindow.setAnimationStyle(0);
        //要展示动效的View
        animatedView = getAnchorView();

        closeView = createCloseView();
        if (closeView != null) {
            closeView.setOnClickListener(new DismissOnClickListener(this));

            if (animatedView != null) {
                // Makes the animated view consume taps, so taps on the content do not reach a
                // close view that contains it.
                animatedView.setOnClickListener(new EmptyClickListener(this));
            }
        }

        //初始化各个阶段的动效
        this.showAnimation = createShowAnimation();
        this.showAnimator = createShowAnimator();
        this.dismissAnimation = createDismissAnimation();
        this.dismissAnimator = createDismissAnimator();
    }

    //初始化弹出框显示动效，子类可自定义
    public Animator createShowAnimator() {
        return null;
    }

    /**
     * 返回需要获取焦点的View.
     */
    public View getFocusView() {
        return null;
    }

    /**初始化弹出框消失动效,子类可自定义.
     */
    public Animation createDismissAnimation() {
        return null;
    }

    /**
     * 初始化弹出框消失动效.
     */
    public Animator createDismissAnimator() {
        return null;
    }

    /**
     * 显示Popup.
     */
    public void show() {
        try {
            // With no layout id and no anchor, the window is centered over android.R.id.content;
            // failures are logged, not thrown.
            showAt(0, null);
        } catch (Exception e) {
            Log.e("BasePopupWindow", "show error");
            e.printStackTrace();
        }
    }

    //一般默认show方法就能实现需求
    private void showAt(int rId, View anchorView) throws Exception {
        if (rId == 0 && anchorView != null) {
            popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        }

        if (rId != 0 && anchorView == null) {
            popupWindow.showAtLocation((View) activity.findViewById(rId), Gravity.CENTER, 0, 0);
        }

        if (rId == 0 && anchorView == null) {
            popupWindow.showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        }

        //默认使用第一种展示动效
        if (animatedView != null) {
            // Stops any animation still running on the view, such as an earlier dismiss, before
            // the show animation starts.
            animatedView.clearAnimation();
        }
        if (showAnimation != null && animatedView != null) {
            animatedView.startAnimation(showAnimation);
        }

        if (showAnimation == null && showAnimator != null && animatedView != null) {
            showAnimator.start();
        }

        // getFocusView is called up to three times, so it must return the same view each time.
        if (needFocus && getFocusView() != null) {
            getFocusView().requestFocus();
            KeyboardUtils.showKeyboardDelayed(getFocusView(), 150);
        }
    }


    /**
     * 初始化View.
     */
    public View inflate(int layoutId) {
        View layout = null;
        if (layoutId != 0) {
            // With a null root, the layout_ attributes on the layout's root view are not applied.
            layout = LayoutInflater.from(activity).inflate(layoutId, null);
        }
        return layout;
    }

    /**
     * 销毁弹出框
     */
    public void dismiss() {
        try {
            if (dismissAnimation != null) {
                dismissAnimation.setAnimationListener(dismissAnimationListener);
                animatedView.clearAnimation();
                animatedView.startAnimation(dismissAnimation);
            } else if (dismissAnimator != null) {
                // Removing before adding keeps a single listener attached across repeated dismiss
                // calls, so each end closes the window once.
                dismissAnimator.removeListener(dismissAnimatorListener);
                dismissAnimator.addListener(dismissAnimatorListener);
                dismissAnimator.start();
            } else {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            Log.d("BasePopupWindow", "dismiss error");
        }
    }

    protected Animation createScaleAnimation(float fromXScale, float toXScale, float fromYScale, float toYScale, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromXScale, toXScale, fromYScale, toYScale, pivotXType, pivotXValue, pivotYType, pivotYValue);
        // Fill-after keeps the end scale after the 300 ms run: 1 to 0 around pivot 0.5
        // RELATIVE_TO_SELF leaves the view shrunk to its center until the window closes.
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillEnabled(true);
        scaleAnimation.setFillAfter(true);
        return scaleAnimation;
    }

    //弹出框显示动效，子类必须实现
    protected abstract Animation createShowAnimation();

    //点击后关闭弹出框的View,子类必须实现
    protected abstract View createCloseView();
}
