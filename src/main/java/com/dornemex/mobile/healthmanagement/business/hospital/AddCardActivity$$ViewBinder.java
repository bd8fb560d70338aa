/*
 * Binds AddCardActivity's views with ButterKnife. After the base binder runs, bind finds the
 * empty-content layout and the hospital list by id and casts them into the target's fields. It
 * then gives the search box a click listener built from this binder and the target. unbind nulls
 * both fields once the base unbind is done.
 */
package com.dornemex.mobile.healthmanagement.business.hospital;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

public class AddCardActivity$$ViewBinder<T extends AddCardActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // This is a required lookup, so a missing id fails with the quoted description instead of
        // leaving the field null.
        target.mEmptyContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_empty_content, "field 'mEmptyContent'"), R.id.ll_empty_content, "field 'mEmptyContent'");
        target.mPtrrv = finder.castView((View) finder.findRequiredView(source, R.id.recy_hospital_list, "field 'mPtrrv'"), R.id.recy_hospital_list, "field 'mPtrrv'");
        View view;
        view = finder.findRequiredView(source, R.id.edt_common_search, "method 'toSearchActivity'");
        view.setOnClickListener(new AddCardSearchClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mEmptyContent = null;
        target.mPtrrv = null;
    }
}
