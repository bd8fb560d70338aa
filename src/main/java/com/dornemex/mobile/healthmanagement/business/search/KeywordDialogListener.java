/*
 * Takes the keyword from the voice search dialog's result and runs a search with it, as if it had
 * been typed.
 */
package com.dornemex.mobile.healthmanagement.business.search;

import android.app.Dialog;

import com.dornemex.mobile.healthmanagement.base.ui.OnDialogResultListener;
import com.dornemex.mobile.healthmanagement.model.request.hospital.HospitalListReq;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;

final class KeywordDialogListener implements OnDialogResultListener {
  final SearchActivity activity;

  KeywordDialogListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(Dialog dialog, Object data) {
    dialog.dismiss();
    if (data instanceof HospitalListReq) {
      HospitalListReq req = (HospitalListReq) data;
      // A missing or empty keyword only closes the dialog. Otherwise the text goes into searchEdt
      // first, because registerMessageReceiver reads the keyword from that field; setText also
      // fires SearchTextWatcher, which switches to the result list.
      if (StringUtils.isNotEmpty(req.getKeyword())) {
        activity.searchEdt.setText(((HospitalListReq) data).getKeyword());
        activity.registerMessageReceiver();
      }
    }
  }
}
