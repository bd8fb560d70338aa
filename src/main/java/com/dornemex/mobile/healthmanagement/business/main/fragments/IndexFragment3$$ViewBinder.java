/*
 * Binds IndexFragment3's fields to views in its layout and wires the fragment's click methods, and
 * unbind releases those fields. bind looks up each id with Finder.findRequiredView, which fails
 * when the id is absent, so every id listed here must exist in the layout. It casts the view to
 * the field's type and, where a handler exists, attaches a DebouncingOnClickListener that calls
 * the fragment method. unbind sets every field that bind assigned back to null, and the fragment's
 * null checks test for exactly that.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dornemex.mobile.healthmanagement.R;

/**
 * Implements ButterKnife's ViewBinder for any subtype of IndexFragment3; the fields and methods it
 * touches are package-private in the fragment, so this class must stay in the same package.
 */
public class IndexFragment3$$ViewBinder<T extends IndexFragment3> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // The quoted description is used only in the error raised when the view is missing or has
        // the wrong type, so it names the field and, where there is one, the method.
        target.doughnutView = finder.castView((View) finder.findRequiredView(source, R.id.doughnutView, "field 'doughnutView'"), R.id.doughnutView, "field 'doughnutView'");
        View view;
        // A single lookup serves both the field and the click handler, so the same view instance
        // is stored and listened to.
        view = (View) finder.findRequiredView(source, R.id.btn_index_monitor, "field 'indexMonitorBtn' and method 'toMonitorDetail'");
        target.indexMonitorBtn = finder.castView(view, R.id.btn_index_monitor, "field 'indexMonitorBtn'");
        // The debouncing listener ignores further clicks until the main loop re-enables it, so a
        // fast double tap runs toMonitorDetail once instead of opening two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMonitorDetail();
            }
        });
        target.index_login = finder.castView((View) finder.findRequiredView(source, R.id.index_login, "field 'index_login'"), R.id.index_login, "field 'index_login'");
        target.ll_index_unlogin_show = finder.castView((View) finder.findRequiredView(source, R.id.ll_index_unlogin_show, "field 'll_index_unlogin_show'"), R.id.ll_index_unlogin_show, "field 'll_index_unlogin_show'");
        target.txt_index_padding = finder.castView((View) finder.findRequiredView(source, R.id.txt_index_padding, "field 'txt_index_padding'"), R.id.txt_index_padding, "field 'txt_index_padding'");
        target.txt_index_also_padding = finder.castView((View) finder.findRequiredView(source, R.id.txt_index_also_padding, "field 'txt_index_also_padding'"), R.id.txt_index_also_padding, "field 'txt_index_also_padding'");
        target.txt_index_top_padding = finder.castView((View) finder.findRequiredView(source, R.id.txt_index_top_padding, "field 'txt_index_top_padding'"), R.id.txt_index_top_padding, "field 'txt_index_top_padding'");
        target.progress_index = finder.castView((View) finder.findRequiredView(source, R.id.progress_index, "field 'progress_index'"), R.id.progress_index, "field 'progress_index'");
        target.unDonePlanTaskCountTV = finder.castView((View) finder.findRequiredView(source, R.id.txt_main_index_badge, "field 'unDonePlanTaskCountTV'"), R.id.txt_main_index_badge, "field 'unDonePlanTaskCountTV'");
        // The mask layers get listeners even though their handlers are empty; registering a
        // listener makes each layer clickable, so it absorbs taps meant for views underneath.
        view = (View) finder.findRequiredView(source, R.id.rl_index_mask, "field 'rl_index_mask' and method 'toIndexMask'");
        target.rl_index_mask = finder.castView(view, R.id.rl_index_mask, "field 'rl_index_mask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toIndexMask();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_mask_left, "field 'rl_mask_left' and method 'toLeftMask'");
        target.rl_mask_left = finder.castView(view, R.id.rl_mask_left, "field 'rl_mask_left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLeftMask();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_mask_right, "field 'rl_mask_right' and method 'toRightMask'");
        target.rl_mask_right = finder.castView(view, R.id.rl_mask_right, "field 'rl_mask_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toRightMask();
            }
        });
        // These ids have only a handler and no field, so unbind has nothing to clear for them and
        // their listeners stay on the views.
        view = (View) finder.findRequiredView(source, R.id.rl_index_solution, "method 'toHealthPlan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toHealthPlan();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_health_monitor, "method 'toHealthMonitor'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toHealthMonitor();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_mask_rocket, "method 'toDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toDetail();
            }
        });
        // The two mask images move the onboarding forward: the left image switches to the right
        // mask, and the right image ends the mask.
        view = (View) finder.findRequiredView(source, R.id.img_mask_index_left, "method 'showRightMask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showRightMask();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_mask_index_right, "method 'hideMask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideMask();
            }
        });


    }

    @Override
    public void unbind(T target) {
        // All twelve bound fields are nulled, while the click listeners stay attached; callbacks
        // that arrive later must therefore check these fields for null before use.
        target.doughnutView = null;
        target.indexMonitorBtn = null;
        target.index_login = null;
        target.ll_index_unlogin_show = null;
        target.txt_index_padding = null;
        target.txt_index_also_padding = null;
        target.txt_index_top_padding = null;
        target.progress_index = null;
        target.unDonePlanTaskCountTV = null;
        target.rl_index_mask = null;
        target.rl_mask_left = null;
        target.rl_mask_right = null;
    }

}
