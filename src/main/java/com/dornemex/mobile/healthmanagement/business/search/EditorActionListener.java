/*
 * Watches the keyboard action of the search field and starts a keyword search through
 * SearchActivity.registerMessageReceiver when the IME search key is pressed.
 */
package com.dornemex.mobile.healthmanagement.business.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.utils.LogUtils;

final class EditorActionListener implements TextView.OnEditorActionListener {
  final SearchActivity activity;

  EditorActionListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    LogUtils.info(SearchActivity.TAG, "actionId :" + actionId);
    // Returning true for the search action marks it as handled here; any other action id returns
    // false and is left to the default editor handling.
    if (actionId ==
        EditorInfo.IME_ACTION_SEARCH) {
      activity.registerMessageReceiver();
      return true;
    }
    return false;
  }
}
