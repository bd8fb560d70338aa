/*
 * Connects the tip text and the member list to their fields after the base binding, and nulls both
 * on unbind so the activity keeps no views.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

/**
 * Binds the member list and its count text; adding is the toolbar click text.
 */
public class MemberManagerActivity$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.account.manager.MemberManagerActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Both views are required: a layout without either id fails here with a message naming the
    // field.
    view = finder.findRequiredView(source, R.id.txt_member_manager_tip, "field 'mTipTxt'");
    target.mTipTxt = finder.castView(view, R.id.txt_member_manager_tip, "field 'mTipTxt'");
    view = finder.findRequiredView(source, R.id.recy_member_manager, "field 'mMemberRecy'");
    target.mMemberRecy = finder.castView(view, R.id.recy_member_manager, "field 'mMemberRecy'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields set in bind are reset here, in the same order they were bound.
    target.mTipTxt = null;
    target.mMemberRecy = null;
  }
}
