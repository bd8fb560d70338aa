/*
 * Receives the result of the add-bind-card dialog that SearchActivity.showError opens, and passes
 * any bind request it carries to the activity's presenter.
 */
package com.dornemex.mobile.healthmanagement.business.search;

import android.app.Dialog;

import com.dornemex.mobile.healthmanagement.base.ui.OnDialogResultListener;
import com.dornemex.mobile.healthmanagement.model.request.user.BindCardReq;
import com.dornemex.mobile.healthmanagement.model.request.user.BindHealthCardReq;

final class BindCardDialogListener implements OnDialogResultListener {
  final SearchActivity activity;

  BindCardDialogListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(Dialog dialog, Object data) {
    // The dialog closes first, so null or unmatched data only closes it; a BindCardReq goes to
    // bindCard and a BindHealthCardReq to bindHealthCard.
    dialog.dismiss();
    if (data instanceof BindCardReq) {
      activity.presenter.bindCard((BindCardReq) data);
    }
    if (data instanceof BindHealthCardReq){
      activity.presenter.bindHealthCard((BindHealthCardReq)data);
    }
  }
}
