package com.dornemex.mobile.healthmanagement.business.login;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.av;

/**
 * Pager adapter that serves the activity's fragment list in list order.
 */
public class LoginPagerAdapter extends av {

  final LoginGroupActivity activity;

  public LoginPagerAdapter(LoginGroupActivity activity, FragmentManager fm) {
    super(fm);
    this.activity = activity;
  }

  @Override
  public Fragment a(int position) {
    // Positions must fall within the fragments list.
    Fragment fragment = activity.fragments.get(position);
    return fragment;
  }

  @Override
  public int b() {
    return activity.fragments.size();
  }

}
