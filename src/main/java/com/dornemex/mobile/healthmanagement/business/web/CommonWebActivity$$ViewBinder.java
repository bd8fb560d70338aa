/*
 * Binds CommonWebActivity's views. After the base binder runs, it looks up the toolbar back
 * button, which must exist in the layout, and attaches a debounced listener that calls back().
 * unbind adds nothing beyond the base class.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import android.view.View;

import butterknife.ButterKnife;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseWebActivity$$ViewBinder;

public class CommonWebActivity$$ViewBinder<T extends CommonWebActivity> extends BaseWebActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View backButton;
        backButton = finder.findRequiredView(source, R.id.ibtn_web_toolbar_back, "method \'back\'");
        backButton.setOnClickListener(new BackButtonClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
    }
}
