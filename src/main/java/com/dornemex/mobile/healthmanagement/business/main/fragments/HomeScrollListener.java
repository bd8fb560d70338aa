/*
 * Turns vertical scrolling of the home page's nested scroll view into a search-bar alpha value
 * stored on the index fragment, then asks the fragment to post an alpha update. Horizontal and
 * vertical scroll positions are logged on every change.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.support.v4.widget.NestedScrollView;

import com.dornemex.mobile.healthmanagement.utils.LogUtils;

/**
 * 首页滑动监听
 */
class HomeScrollListener implements NestedScrollView.OnScrollChangeListener {
    final IndexFragment fragment;

    HomeScrollListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedscrollview, int newscrollX, int newscrollY, int oldscrollX, int oldscrollY) {
        LogUtils.debug((new StringBuilder()).append("nestedScrollView滚动的Y轴变化：oldScrollY:").append(oldscrollY).append("scrollY:").append(newscrollY).toString());
        LogUtils.debug((new StringBuilder()).append("nestedScrollView滚动的x轴变化：oldScrollX:").append(oldscrollX).append("scrollX:").append(newscrollX).toString());
        // Scroll distance over which the bar fades in: the slider height minus the search bar
        // height.
        int searchLayoutHeight = fragment.mSlider.getHeight() - fragment.llCommonSearch.getHeight();
        // Skipped when the slider is not taller than the bar, which also avoids dividing by zero.
        // Negative overscroll values are skipped too.
        if (searchLayoutHeight > 0 && newscrollY >= 0) {
            // Linear map with no clamp to 255. For example, a 400px slider and a 100px bar give
            // 300, so scrollY 150 yields alpha 127 and scrollY 600 yields 510.
            fragment.alpha = (int) (((double) newscrollY * 255D) / (double) searchLayoutHeight);
            LogUtils.debug((new StringBuilder()).append("nestedScrollView滚动的透明度变化：").append(fragment.alpha).toString());
            fragment.postAlphaUpdate();
        }
    }
}
