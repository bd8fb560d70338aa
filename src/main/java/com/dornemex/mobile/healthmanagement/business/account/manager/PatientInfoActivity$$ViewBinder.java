/*
 * Looks up each view by id, casts it into the matching field of the target, and attaches click
 * handling, all after the base binder has run. Each of the four clickable ids gets its own
 * listener, and of these only the set-default button is also kept as a field. unbind resets
 * exactly the fields that bind filled.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

/**
 * Binds the patient detail fields and routes the card, delete, set-default and certification taps
 * to their handlers through debouncing listeners; every view is required.
 */
public class PatientInfoActivity$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.account.manager.PatientInfoActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The base binder runs first, so its fields are set before this screen's own.
    super.bind(finder, target, source);

    View view;
    // Each lookup throws with this description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.txt_patient_name, "field 'mNameTxt'");
    target.mNameTxt = finder.castView(view, R.id.txt_patient_name, "field 'mNameTxt'");
    view = finder.findRequiredView(source, R.id.txt_patient_gender, "field 'mGenderTxt'");
    target.mGenderTxt = finder.castView(view, R.id.txt_patient_gender, "field 'mGenderTxt'");
    view = finder.findRequiredView(source, R.id.txt_patient_age, "field 'mAgeTxt'");
    target.mAgeTxt = finder.castView(view, R.id.txt_patient_age, "field 'mAgeTxt'");
    view = finder.findRequiredView(source, R.id.txt_patient_id_card, "field 'mIdCardTxt'");
    target.mIdCardTxt = finder.castView(view, R.id.txt_patient_id_card, "field 'mIdCardTxt'");
    view = finder.findRequiredView(source, R.id.txt_patient_phone, "field 'mPhoneTxt'");
    target.mPhoneTxt = finder.castView(view, R.id.txt_patient_phone, "field 'mPhoneTxt'");
    view = finder.findRequiredView(source, R.id.txt_patient_city, "field 'mCityTxt'");
    target.mCityTxt = finder.castView(view, R.id.txt_patient_city, "field 'mCityTxt'");
    view = finder.findRequiredView(source, R.id.txt_patient_card_count, "field 'mCardCountTxt'");
    target.mCardCountTxt = finder.castView(view, R.id.txt_patient_card_count, "field 'mCardCountTxt'");
    view = finder.findRequiredView(source, R.id.txt_patient_certification, "field 'mCertificationTxt'");
    target.mCertificationTxt = finder.castView(view, R.id.txt_patient_certification, "field 'mCertificationTxt'");
    // This button is both a field and a click source, so its description names both the field and
    // setDefault for the error text.
    view = finder.findRequiredView(source, R.id.btn_patient_set_default, "field 'mSetDefaultBtn' and method 'setDefault'");
    target.mSetDefaultBtn = finder.castView(view, R.id.btn_patient_set_default, "field 'mSetDefaultBtn'");
    view.setOnClickListener(new SetDefaultClickListener(this, target));
    // The card row is looked up only for its click and is not stored, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.rllt_patient_card_manage, "method 'cardManage'");
    view.setOnClickListener(new CardManageClickListener(this, target));
    // Like the card row, the delete button is only a click target here.
    view = finder.findRequiredView(source, R.id.btn_patient_delete, "method 'deletePatient'");
    view.setOnClickListener(new DeletePatientClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rllt_patient_certification, "method 'certificate'");
    // An inline listener whose doClick calls target.certificate(), which does nothing until the
    // presenter holds the patient details.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.certificate();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulled so the activity holds no views after unbind; the four click targets keep their
    // listeners until the views themselves go.
    target.mNameTxt = null;
    target.mGenderTxt = null;
    target.mAgeTxt = null;
    target.mIdCardTxt = null;
    target.mPhoneTxt = null;
    target.mCityTxt = null;
    target.mCardCountTxt = null;
    target.mCertificationTxt = null;
    target.mSetDefaultBtn = null;
  }
}
