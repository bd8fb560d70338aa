/*
 * Shows a paged payment help dialog: one image per page, a tip text and a row of dot indicators.
 * bindDialogViews builds an ImageView for each entry of pageImages, passes them to
 * PayHelpPagerAdapter, registers the page and close listeners and then builds the dots.
 * updateIndicator runs for the first page and for each page the pager selects. It tints the dots
 * and swaps the tip. pageImages and pageTips are read by the same index, so the two arrays must
 * keep the same length and order.
 */
package com.dornemex.mobile.healthmanagement.business.web.dialog;

import android.app.Dialog;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.ui.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付帮助对话框
 */
public class PayHelpDialog extends BaseDialogFragment {

    @Bind(R.id.llyt_pay_help_circles)
    LinearLayout circlesLlyt;
    @Bind(R.id.txt_pay_help_hint)
    TextView hintTxt;
    @Bind(R.id.vp_pay_help_content)
    ViewPager contentVp;
    @Bind(R.id.ibtn_pay_help_close)
    ImageButton closeIbtn;

    private static int[] pageImages = {R.mipmap.ic_pay_helpe_0
            , R.mipmap.ic_pay_helpe_1
            , R.mipmap.ic_pay_helpe_2
            , R.mipmap.ic_pay_helpe_3};
    private static int[] pageTips = {R.string.label_pay_help_tip_0
            , R.string.label_pay_help_tip_1
            , R.string.label_pay_help_tip_2
            , R.string.label_pay_help_tip_3};

    /**
     * Set from pageImages.length in bindDialogViews; initCircles and updateIndicator loop over it,
     * so they must run after that assignment.
     */
    private int pageCount;
    private PagerAdapter pagerAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_pay_help;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getDialogType() {
        return 1;
    }

    @Override
    protected void bindDialogViews(Dialog dialog) {
        pageCount = pageImages.length;
        List<View> views = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(pageImages[i]);
            views.add(imageView);
        }
        pagerAdapter = new PayHelpPagerAdapter(this, views);
        contentVp.setAdapter(pagerAdapter);
        // 注册翻页监听
        contentVp.addOnPageChangeListener(new PayHelpDialogPageListener(this));
        closeIbtn.setOnClickListener(new PayHelpDialogCloseListener(this));
        // Runs last because it ends in updateIndicator(0), which needs pageCount and the bound
        // hintTxt.
        initCircles();
    }

    private void initCircles() {
        int size = 5;
        // Converts 5 dp to pixels, rounding to the nearest pixel; at density 2.0 this is 5 * 2.0 +
        // 0.5 = 10.5, cast to 10 px of padding on each side of a dot.
        int pixel = (int) (size * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < pageCount; i++) {
            ImageView circle = new ImageView(getActivity());
            circle.setImageResource(R.mipmap.ic_swipe_indicator_white_18dp);
            circle.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            circle.setAdjustViewBounds(true);
            circle.setPadding(pixel, 0, pixel, 0);
            circlesLlyt.addView(circle);
        }
        updateIndicator(0);
    }

    void updateIndicator(int index) {
        if (index < pageCount) {
            for (int i = 0; i < pageCount; i++) {
                // Child i is cast to ImageView and taken as the dot for page i, matching the order
                // in which initCircles adds one dot per page.
                ImageView child = (ImageView) circlesLlyt.getChildAt(i);
                if (i == index) {
                    // For index 2 of 4 pages, child 2 gets the gray filter and children 0, 1 and 3
                    // get cl_dbdfe3.
                    child.setColorFilter(getResources().getColor(R.color.gray));
                } else {
                    child.setColorFilter(getResources().getColor(R.color.cl_dbdfe3));
                }
            }
        }
        // The tip uses the same index as the page, so page 2 shows label_pay_help_tip_2.
        hintTxt.setText(getActivity().getString(pageTips[index]));
    }


}
