/*
 * Loads, sets as default and deletes one bound user for the edit screen. Each method sends one
 * request whose callback updates the view. Only loadPatient shows loading, and its
 * PatientInfoCallback stores the returned detail in patientInfo.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager.presenter;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.account.manager.view.EditUserInfoCallback;
import com.dornemex.mobile.healthmanagement.model.request.user.BindUserDetailReq;
import com.dornemex.mobile.healthmanagement.model.response.bind.BindUserInfoDetail;

/**
 * 编辑用户信息
 **/
public class PatientInfoPresenter extends BasePresenter<EditUserInfoCallback> {
    EditUserInfoCallback patientView;
    /**
     * Stays null until a load succeeds, so getPatientInfo returns null before then.
     */
    BindUserInfoDetail patientInfo = null;

    public PatientInfoPresenter(EditUserInfoCallback patientView, Context context) {
        super(patientView, context);
        this.patientView = getView();
    }

    public void loadPatient(String bindId) {
        patientView.showLoading();
        BindUserDetailReq bindUserDetailReq = new BindUserDetailReq();
        bindUserDetailReq.setBindingUserId(bindId);
        request(getDataManager().getBindUserDetail(toParams(bindUserDetailReq)),
                new PatientInfoCallback(this));
    }

    public void setDefault(String bindId) {
        // Here the id goes straight to the data manager, not wrapped by toParams as it is in
        // loadPatient; deletePatient does the same.
        request(getDataManager().setDefaultBindUser(bindId), new SetDefaultCallback(this));
    }

    public void deletePatient(String bindId) {
        request(getDataManager().deleteBindUser(bindId), new DeletePatientCallback(this));
    }

    public BindUserInfoDetail getPatientInfo() {
        return patientInfo;
    }

}
