/*
 * Binds MessageFragment's toolbar, title, message list and spinner to views by id, with no click
 * handlers. unbind nulls all five fields, which is what the fragment's null checks in
 * applyToolbarColor and the loading methods test for.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dornemex.mobile.healthmanagement.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.mToolbarTitleTxt = finder.castView((View) finder.findRequiredView(source, R.id.txt_common_fragment_toolbar_title, "field 'mToolbarTitleTxt'"), R.id.txt_common_fragment_toolbar_title, "field 'mToolbarTitleTxt'");
        target.mainListRecy = finder.castView((View) finder.findRequiredView(source, R.id.recy_main_message_list, "field 'mainListRecy'"), R.id.recy_main_message_list, "field 'mainListRecy'");
        target.rlCommonToolbar = finder.castView((View) finder.findRequiredView(source, R.id.rl_common_toolbar, "field 'rlCommonToolbar'"), R.id.rl_common_toolbar, "field 'rlCommonToolbar'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_common_fragment, "field 'toolbar'"), R.id.toolbar_common_fragment, "field 'toolbar'");
        // progress_index is the same id that IndexFragment3 binds for its spinner; each binder
        // searches only the source it is given.
        target.mProgress = finder.castView((View) finder.findRequiredView(source, R.id.progress_index, "field 'mProgress'"), R.id.progress_index, "field 'mProgress'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbarTitleTxt = null;
        target.mainListRecy = null;
        target.rlCommonToolbar = null;
        target.toolbar = null;
        target.mProgress = null;
    }

}
