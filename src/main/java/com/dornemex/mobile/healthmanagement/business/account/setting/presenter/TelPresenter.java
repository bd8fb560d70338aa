/*
 * Drives the phone-number change in two steps, both built on EditTelReq. sendTelVcode sends only
 * the new number to request a code, and its reply goes to a TelVcodeCallback. changeTel sends the
 * number with that code, showing the loading indicator, and its reply goes to a TelCallback.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting.presenter;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.account.setting.view.TelView;
import com.dornemex.mobile.healthmanagement.model.request.altertel.EditTelReq;

public class TelPresenter extends BasePresenter<TelView> {
     TelView view = getView();

    public TelPresenter(TelView view, Context context) {
        super(view, context);
    }


    /**
     * No loading indicator is shown here, and TelVcodeCallback does not hide one.
     */
    public void sendTelVcode(String tel) {
        EditTelReq editTelReq = new EditTelReq();
        editTelReq.setNewPhone(tel);
        request(getDataManager().sendPhoneCode(toParams(editTelReq)), new TelVcodeCallback(this));
    }

    public void changeTel(String vcode, String tel) {
        view.showLoading();
        EditTelReq editTelReq = new EditTelReq();
        editTelReq.setNewPhone(tel);
        editTelReq.setVcode(vcode);
        // The new phone number is sent through editUsername.
        request(getDataManager().editUsername(toParams(editTelReq)), new TelCallback(this));
    }
}
