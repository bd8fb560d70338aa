/*
 * Writes straight into the dialog's fields after each edit, so they always reflect the latest
 * text, including an incomplete number.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.dornemex.mobile.healthmanagement.utils.PersonInfoUtils;

/**
 * Fills the add-member dialog's gender ("男"/"女", as getGenderCode reads it) and age from the ID
 * number as it is typed.
 */
class IdCardTextWatcher implements TextWatcher {
    final AddUserInfoDialog dialog;

    IdCardTextWatcher(AddUserInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed so that leading or trailing spaces are not part of the parsed number.
        String idCard = s.toString().trim();
        dialog.gender = PersonInfoUtils.getGenderText(PersonInfoUtils.getGenderFromIdCard(idCard));
        // Appending "" turns the number into text, so an age of 30 is stored as "30".
        dialog.age = PersonInfoUtils.getAgeFromIdCard(idCard) + "";
    }
}
