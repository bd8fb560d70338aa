/*
 * Handles the form's submit click in one of two modes, chosen by whether the activity has a
 * userId.
 */
package com.dornemex.mobile.healthmanagement.business.account.bind;

import android.view.View;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;
import com.dornemex.mobile.healthmanagement.utils.ValidationUtils;

class SubmitClickListener implements View.OnClickListener {
  final BindCardActivity target;

  SubmitClickListener(BindCardActivity target) {
    this.target = target;
  }

  @Override
  public void onClick(View v) {
    if (StringUtils.isNotEmpty(target.userId)) {    //认证提交
      // Certification needs an uploaded photo path; without one only a toast is shown.
      if (StringUtils.isEmpty(target.photoPath)) {
        target.showToast(target.getString(R.string.toast_error_necessary_upload_idcard));
      } else {
        target.presenter.submitCertification(target.userId, target.photoPath);
      }

    } else {    //绑定提交

      // Binding checks only the ID number with ValidationUtils; the name is sent as typed, and its
      // non-emptiness is what enables the button.
      String realName = target.getRealName();
      String idCard = target.getIdCard();
      if (!ValidationUtils.isValidIdCard(idCard)) {
        target.showToast(target.getString(R.string.toast_error_invalid_id_card));
      } else {
        target.presenter.bindIdCard(realName, idCard);
      }
    }
  }
}
