/*
 * Dismiss callback that SearchActivity.voiceSearch sets on the voice search dialog;
 * onDialogDismiss makes no change to the activity when that dialog closes.
 */
package com.dornemex.mobile.healthmanagement.business.search;

import android.app.Dialog;

import com.dornemex.mobile.healthmanagement.base.ui.OnDialogDismissListener;

final class DialogDismissListener implements OnDialogDismissListener {
  final SearchActivity activity;

  DialogDismissListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDialogDismiss(Dialog dialog) {
  }
}
