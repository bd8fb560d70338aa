/*
 * Fills the patient detail view from the bound-user detail response. It stores the detail on the
 * presenter for getPatientInfo, pushes each field to its own view setter, converts numbers to
 * text, and turns the certification status into display text with PersonInfoUtils. Failures show
 * the message with code 0, and loading is hidden in every case.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager.presenter;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.account.manager.view.EditUserInfoCallback;
import com.dornemex.mobile.healthmanagement.model.dto.GeoLocation;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.bind.BindUserInfoDetail;
import com.dornemex.mobile.healthmanagement.utils.PersonInfoUtils;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;

class PatientInfoCallback extends BaseObserver<BaseDataResponse<BindUserInfoDetail>, EditUserInfoCallback> {
    final PatientInfoPresenter presenter;

    PatientInfoCallback(PatientInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseDataResponse<BindUserInfoDetail> response) {
        // The detail is stored before the setters run, so getPatientInfo returns this response's
        // detail.
        presenter.patientInfo = response.getData();
        presenter.patientView.setName(presenter.patientInfo.getName());
        presenter.patientView.setIdCard(presenter.patientInfo.getIdcard());
        presenter.patientView.setGender(presenter.patientInfo.getGender());
        // Age and card count become strings by concatenation with an empty string; for example, 42
        // becomes "42".
        presenter.patientView.setAge(presenter.patientInfo.getAge() + "");
        // The patient's own location is shown; the device city is the fallback when it is empty.
        String location = presenter.patientInfo.getLocation();
        if (StringUtils.isEmpty(presenter.patientInfo.getLocation())) {
            GeoLocation mGeoLocation = HealthMgmtApplication.getInstance().getLastLocation();
            if (mGeoLocation != null) {
                // Every 市 character in the city name is removed, not just a trailing one. With no
                // last location, the patient's empty value is passed on unchanged.
                location = mGeoLocation.getCityName().replace("市", "");
            }
        }
        presenter.patientView.setCity(location);
        presenter.patientView.setPhone(presenter.patientInfo.getPhone());
        presenter.patientView.setCardCount(presenter.patientInfo.getHealthcardCount() + "");
        String certificateStatus = presenter.patientInfo.getCertificationStatus();
        // The raw status is not shown; only the text that PersonInfoUtils maps it to reaches the
        // view.
        presenter.patientView.setCertificationStatus(PersonInfoUtils.getCertificationStatusText(certificateStatus));
    }

    @Override
    protected void onFail(int code, String msg) {
        presenter.patientView.showError(0, msg);
    }

    @Override
    protected void onFinally() {
        super.onFinally();
        presenter.patientView.hideLoading();
    }
}
