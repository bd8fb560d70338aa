/*
 * Uploads a local image file as the user's new avatar. The file becomes a form-typed request body,
 * the loading indicator is shown, and the request goes out with an AvatarCallback that handles the
 * reply.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting.presenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.account.setting.view.AvatarView;

import java.io.File;
import java.util.HashMap;

public class AvatarPresenter extends BasePresenter<AvatarView> {
    /**
     * Set after the base constructor runs, so it holds whatever getView returns once the view is
     * registered.
     */
    AvatarView view = getView();

    public AvatarPresenter(AvatarView view, Context context) {
        super(view, context);
    }


    public void uploadAvatar(String filePath) {
        File file = new File(filePath);
        HashMap<String, RequestBody> map = new HashMap<>();
        RequestBody requestFile=MultipartBody.create(MultipartBody.FORM,new File(filePath));

        // Shown before the request; AvatarCallback hides it in onFinally.
        view.showLoading();
        request(getDataManager().editUserAvatar(requestFile,map), new AvatarCallback(this));
    }
}
