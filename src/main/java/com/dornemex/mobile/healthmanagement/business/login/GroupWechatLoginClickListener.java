/*
 * Sends a click on the bound view to the group login screen's WeChat login. ButterKnife's
 * debouncing base drops a rapid repeat click.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupWechatLoginClickListener extends DebouncingOnClickListener {
  final LoginGroupActivity$$ViewBinder binder;
  final LoginGroupActivity activity;

  GroupWechatLoginClickListener(LoginGroupActivity$$ViewBinder binder, LoginGroupActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.wechatLogin();
  }
}
