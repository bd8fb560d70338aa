/*
 * Binds the toolbar views of a BaseSearchToolBarActivity layout into its fields and clears them on
 * unbind. Only the app bar lookup is optional and may leave its field null. The toolbar, title,
 * click text, right button and back button are required, and a missing one makes findRequiredView
 * fail with the given description.
 */
package com.dornemex.mobile.healthmanagement.base.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;

public class BaseSearchToolBarActivity$$ViewBinder<T extends BaseSearchToolBarActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {

        View view;
        view = finder.findOptionalView(source, R.id.app_bar, null);
        target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'mToolbarTitleTxt'");
        target.mToolbarTitleTxt = finder.castView(view, R.id.txt_toolbar_title, "field 'mToolbarTitleTxt'");
        view = finder.findRequiredView(source, R.id.txt_toolbar_click, "field 'mToolbarClickTxt'");
        target.mToolbarClickTxt = finder.castView(view, R.id.txt_toolbar_click, "field 'mToolbarClickTxt'");
        view = finder.findRequiredView(source, R.id.ibtn_common_toolbar_right, "field 'mToolbarRightButton'");
        target.mToolbarRightButton = finder.castView(view, R.id.ibtn_common_toolbar_right, "field 'mToolbarRightButton'");
        view = finder.findRequiredView(source, R.id.ibtn_common_toolbar_back, "method 'back'");
        // The back button keeps no field; it only gets a listener built from this binder and the
        // target.
        view.setOnClickListener(new SearchBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Clears the five fields that bind assigns.
        target.appBar = null;
        target.mToolbar = null;
        target.mToolbarTitleTxt = null;
        target.mToolbarClickTxt = null;
        target.mToolbarRightButton = null;
    }
}
