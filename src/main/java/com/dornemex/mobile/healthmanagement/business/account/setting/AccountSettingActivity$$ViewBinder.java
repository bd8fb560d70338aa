/*
 * Fills the avatar, text fields and exit button of the target after the base binding, then
 * attaches one listener per tappable row. Each row is looked up only for its click, while its
 * value view is stored as a field for the activity to update. The exit button is stored but gets
 * no listener here.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

/**
 * Binds the value fields of the account rows and routes each row's tap to its handler through a
 * debouncing listener; every view is required, so a layout missing one of these ids fails at bind
 * time.
 */
public class AccountSettingActivity$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.account.setting.AccountSettingActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The base views are bound before this screen's own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_account_avatar, "field 'mAvatarImg'");
    target.mAvatarImg = finder.castView(view, R.id.img_account_avatar, "field 'mAvatarImg'");
    view = finder.findRequiredView(source, R.id.txt_account_nickname, "field 'mNickNameTxt'");
    target.mNickNameTxt = finder.castView(view, R.id.txt_account_nickname, "field 'mNickNameTxt'");
    view = finder.findRequiredView(source, R.id.txt_account_tel, "field 'mTelTxt'");
    target.mTelTxt = finder.castView(view, R.id.txt_account_tel, "field 'mTelTxt'");
    view = finder.findRequiredView(source, R.id.txt_account_real_name, "field 'mRealNameTxt'");
    target.mRealNameTxt = finder.castView(view, R.id.txt_account_real_name, "field 'mRealNameTxt'");
    view = finder.findRequiredView(source, R.id.txt_account_wx_bind, "field 'mWxBindTxt'");
    target.mWxBindTxt = finder.castView(view, R.id.txt_account_wx_bind, "field 'mWxBindTxt'");
    // Bound only as a field; any click handling for it has to be set elsewhere.
    view = finder.findRequiredView(source, R.id.btn_account_exit, "field 'mExitBtn'");
    target.mExitBtn = finder.castView(view, R.id.btn_account_exit, "field 'mExitBtn'");
    // The row and its value view have separate ids: the row takes the tap, and the inner view
    // shows the value.
    view = finder.findRequiredView(source, R.id.rllt_account_avatar, "method 'toAvatorOperate'");
    // Each string names the handler method, which appears in the error if the row id is absent.
    view.setOnClickListener(new AvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rllt_account_nickname, "method 'toNickName'");
    view.setOnClickListener(new NickNameClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rllt_account_tel, "method 'tobindTel'");
    view.setOnClickListener(new BindTelClickListener(this, target));
    // The password row has no value field, only a click.
    view = finder.findRequiredView(source, R.id.rllt_account_password, "method 'toAlterPassword'");
    view.setOnClickListener(new AlterPasswordClickListener(this, target));
    // The real-name row's text is shown in mRealNameTxt, and its tap goes to the listener for
    // toBinding.
    view = finder.findRequiredView(source, R.id.rllt_account_real_name, "method 'toBinding'");
    view.setOnClickListener(new BindingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rllt_account_wx, "method 'towxbind'");
    view.setOnClickListener(new WxBindClickListener(this, target));
  }

  /**
   * Only the fields are cleared; the row listeners go away with the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Every field that bind set is reset, including mExitBtn.
    target.mAvatarImg = null;
    target.mNickNameTxt = null;
    target.mTelTxt = null;
    target.mRealNameTxt = null;
    target.mWxBindTxt = null;
    target.mExitBtn = null;
  }
}
