/*
 * Backs the group login pager with the activity's fragments list. Page positions are indices into
 * that list, and the page count is its size.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class LoginPagerAdapter extends FragmentPagerAdapter {

  final LoginGroupActivity activity;

  public LoginPagerAdapter(LoginGroupActivity activity, FragmentManager fm) {
    super(fm);
    this.activity = activity;
  }

  @Override
  public Fragment getItem(int position) {
    // The position is used as a list index with no check, so the list must hold a fragment for
    // every position the pager asks for.
    Fragment fragment = activity.fragments.get(position);
    return fragment;
  }

  @Override
  public int getCount() {
    return activity.fragments.size();
  }

}
