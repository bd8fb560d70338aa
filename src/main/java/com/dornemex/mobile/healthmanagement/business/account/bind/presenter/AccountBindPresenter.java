/*
 * Starts three server calls for real-name binding and certification and gives each reply to its
 * own callback class. Every call first shows the loading state through the shared view field, and
 * the matching callback's onFinally hides it again. The upload reply gives the view the photo's
 * URL, and that URL is what submitCertification takes, so certifying a member is an upload
 * followed by a submit.
 */
package com.dornemex.mobile.healthmanagement.business.account.bind.presenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.account.bind.view.AccountBindView;
import com.dornemex.mobile.healthmanagement.model.request.register.RegisterReq;
import com.dornemex.mobile.healthmanagement.model.request.user.CertificationReq;

import java.io.File;
import java.util.HashMap;

/**
 * Binds the account holder's real name and ID number, or certifies a member with an ID photo. The
 * view hears getItem(0) for a finished bind or certification and getItem(1) for an uploaded photo.
 */
public class AccountBindPresenter extends BasePresenter<AccountBindView> {
    /**
     * Field initializers run after super(view, context) returns, so this reads the view
     * BasePresenter holds; the callbacks reach it as presenter.view.
     */
    AccountBindView view = getView();

    public AccountBindPresenter(AccountBindView view, Context context) {
        super(view, context);
    }

    /**
     * 绑定身份证
     */
    public void bindIdCard(String name, String idCard) {
        view.showLoading();
        RegisterReq req = new RegisterReq();
        req.setName(name);
        req.setIdcard(idCard);
        // The name also goes to the callback, so the cached user can take it once the server
        // accepts the bind.
        request(getDataManager().bindIdCard(toParams(req)), new BindIdCardCallback(this, name));
    }

    /**
     * 上传认证用的身份证照片
     */
    public void uploadCertificationImage(String bindingUserId, String filePath) {
        view.showLoading();
        HashMap<String, RequestBody> map = new HashMap<>();
        RequestBody requestFile = MultipartBody.create(MultipartBody.FORM, new File(filePath));
        request(getDataManager().uploadFile(requestFile, map), new CertificationImageCallback(this));
    }

    /**
     * 提交实名认证
     */
    public void submitCertification(String bindingUserId, String idCardImgUrl) {
        view.showLoading();
        CertificationReq req = new CertificationReq();
        req.setBindingUserId(bindingUserId);
        req.setIdCardImgUrl(idCardImgUrl);
        request(getDataManager().certifyUser(toParams(req)), new CertificationCallback(this));
    }
}
