/*
 * Switches the group login pager when a tab radio button is checked: the phone tab maps to page 0
 * and the password tab to page 1.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import android.widget.RadioGroup;

import com.dornemex.mobile.healthmanagement.R;

class LoginTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
  final LoginGroupActivity activity;

  LoginTabCheckedListener(LoginGroupActivity activity) {
    this.activity = activity;
  }

  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
    int position = -1;
    switch (checkedId) {
      case R.id.menu_phone:
        position = 0;
        break;
      case R.id.menu_password:
        position = 1;
        break;
      // Any other id leaves the position at -1, which is passed to the pager unchanged.
      default:
        break;
    }
    activity.viewPager.setCurrentItem(position);
  }
}
