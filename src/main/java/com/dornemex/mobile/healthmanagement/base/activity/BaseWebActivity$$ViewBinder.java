/*
 * Binds the toolbar and browser views of a BaseWebActivity to its fields and sets the click
 * listeners for refresh, close and back. unbind then nulls those fields. Every layout used with
 * this activity must contain all six ids, because each lookup here is required.
 */
package com.dornemex.mobile.healthmanagement.base.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;

public class BaseWebActivity$$ViewBinder<T extends BaseWebActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws when the id is missing from the layout, so binding fails at
        // setContentView rather than later when a null field would be used.
        view = finder.findRequiredView(source, R.id.blyt_web_content, "field 'mBrowserLayout'");
        target.mBrowserLayout = finder.castView(view, R.id.blyt_web_content, "field 'mBrowserLayout'");

        view = finder.findRequiredView(source, R.id.txt_web_toolbar_title, "field 'mToolbarTitleTxt'");
        target.mToolbarTitleTxt = finder.castView(view, R.id.txt_web_toolbar_title, "field 'mToolbarTitleTxt'");

        view = finder.findRequiredView(source, R.id.ibtn_web_toolbar_refresh, "field 'mRefreshIbtn' and method 'refresh'");
        target.mRefreshIbtn = finder.castView(view, R.id.ibtn_web_toolbar_refresh, "field 'mRefreshIbtn'");
        // The listener is built with this binder and the target, and it is set on the view only
        // after the field has been assigned.
        view.setOnClickListener(new WebRefreshClickListener(this, target));

        view = finder.findRequiredView(source, R.id.ibtn_web_toolbar_show, "field 'mShowIbtn'");
        target.mShowIbtn = finder.castView(view, R.id.ibtn_web_toolbar_show, "field 'mShowIbtn'");

        view = finder.findRequiredView(source, R.id.ibtn_web_toolbar_close, "field 'mCloseIbtn' and method 'close'");
        target.mCloseIbtn = finder.castView(view, R.id.ibtn_web_toolbar_close, "field 'mCloseIbtn'");
        view.setOnClickListener(new WebCloseClickListener(this, target));

        // A subclass binder may set its own listener on the back button after this one.
        view = finder.findRequiredView(source, R.id.ibtn_web_toolbar_back, "method 'back'");
        view.setOnClickListener(new WebBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listeners set in bind stay on the views.
        target.mBrowserLayout = null;
        target.mToolbarTitleTxt = null;
        target.mRefreshIbtn = null;
        target.mShowIbtn = null;
        target.mCloseIbtn = null;
    }
}
