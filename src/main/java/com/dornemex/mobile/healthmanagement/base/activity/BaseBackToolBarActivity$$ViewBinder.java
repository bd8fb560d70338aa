/*
 * Looks up the toolbar views of a BaseBackToolBarActivity layout, stores them in the activity's
 * fields, and clears them again on unbind. Each id goes through the ButterKnife Finder, and
 * castView casts the found view to the field's type. The app bar and subtitle lookups are optional
 * and leave their fields null when the layout lacks those ids. Every other lookup is required.
 */
package com.dornemex.mobile.healthmanagement.base.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;

public class BaseBackToolBarActivity$$ViewBinder<T extends BaseBackToolBarActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {

        View view;
        view = finder.findOptionalView(source, R.id.app_bar, null);
        target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");

        // findRequiredView throws when the id is missing, and the message carries this
        // description. Every layout given to the activity must therefore contain the toolbar,
        // title, click text, right button and back button.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");

        view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'mToolbarTitleTxt'");
        target.mToolbarTitleTxt = finder.castView(view, R.id.txt_toolbar_title, "field 'mToolbarTitleTxt'");

        // Subtitle is optional here; onReset only touches it when the layout has it.
        view = finder.findOptionalView(source, R.id.txt_toolbar_sub_title, null);
        target.mToolbarSubTitleTxt = finder.castView(view, R.id.txt_toolbar_sub_title, "field 'mToolbarSubTitleTxt'");

        view = finder.findRequiredView(source, R.id.txt_toolbar_click, "field 'mToolbarClickTxt'");
        target.mToolbarClickTxt = finder.castView(view, R.id.txt_toolbar_click, "field 'mToolbarClickTxt'");

        view = finder.findRequiredView(source, R.id.ibtn_common_toolbar_right, "field 'mToolbarRightButton'");
        target.mToolbarRightButton = finder.castView(view, R.id.ibtn_common_toolbar_right, "field 'mToolbarRightButton'");

        view = finder.findRequiredView(source, R.id.ibtn_common_toolbar_back, "method 'back'");
        // The back button is not stored in a field; it only gets a listener built from this binder
        // and the target.
        view.setOnClickListener(new BaseBackToolBarClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the six fields that bind assigns; the back button's listener stays on its
        // view.
        target.appBar = null;
        target.mToolbar = null;
        target.mToolbarTitleTxt = null;
        target.mToolbarSubTitleTxt = null;
        target.mToolbarClickTxt = null;
        target.mToolbarRightButton = null;
    }
}
