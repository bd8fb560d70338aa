/*
 * Settings screen that links to account, feedback, about and message-preference screens and
 * handles logout. The exit button asks for confirmation, then calls WeixinBindPresenter.logout.
 * The presenter's logout callback reports back through getItem on success or showError on failure,
 * both with request code 0. Either way the local session is cleared and LoginActivity replaces
 * this screen.
 */
package com.dornemex.mobile.healthmanagement.business.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.business.account.setting.AccountSettingActivity;
import com.dornemex.mobile.healthmanagement.business.login.LoginActivity;
import com.dornemex.mobile.healthmanagement.business.setting.presenter.WeixinBindPresenter;
import com.dornemex.mobile.healthmanagement.business.setting.about.AboutUsActivity;
import com.dornemex.mobile.healthmanagement.business.setting.messageset.MessageSetActivity;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.config.WebPageUrls;
import com.dornemex.mobile.healthmanagement.service.ServiceAction;
import com.dornemex.mobile.healthmanagement.utils.DialogUtils;
import com.dornemex.mobile.healthmanagement.utils.MessageSender;

public class SettingActivity extends BaseBackToolBarActivity {
    @Bind(R.id.btn_setting_exit)
     Button exitBtn;

     /**
      * Created in initViews, so it is null before the views are set up. It is used here only for
      * logout, although the same presenter also offers WeChat bind and unbind.
      */
     WeixinBindPresenter wxPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.label_my_setting);
    }

    @Override
    protected void initViews() {
        // The activity is passed both as the view that receives callbacks and as the Context.
        wxPresenter = new WeixinBindPresenter(this, this);
        // The button is only ever made visible here and never hidden, so its state when logged out
        // comes from the layout.
        if (HealthMgmtApplication.isLoggedIn()) {
            exitBtn.setVisibility(View.VISIBLE);
        }

        exitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogUtils
                        .createDialogFromResIds(activity,
                                R.string.dialog_info_title,
                                R.string.dialog_exit_desc, R.string.dialog_btn_yes,
                                R.string.dialog_btn_no,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only the "yes" button triggers logout; "no" simply
                                        // dismisses the dialog.
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            // logout does nothing when no user is logged in, so a
                                            // second confirmation after the session has been
                                            // cleared sends no request.
                                            wxPresenter.logout();
                                        }
                                    }
                                });
            }
        });
    }

    @OnClick(R.id.txt_setting_account)
    void goAccountSetting() {
        openActivityIfLoggedIn(AccountSettingActivity.class);
    }

    @OnClick(R.id.txt_setting_feedback)
    void myMedicalRecord() {
        Bundle bundle = new Bundle();
        // Uses the same "BUNDLE_KEY_URL" key that AboutUsActivity uses for the agreement page.
        bundle.putString("BUNDLE_KEY_URL", WebPageUrls.getFeedbackUrl());
        openActivityWithBundle(CommonWebActivity.class, bundle);
    }

    @OnClick(R.id.txt_setting_about)
    void goAboutUs() {
        openActivity(AboutUsActivity.class);
    }

    @OnClick(R.id.txt_setting_message)
    void goMessageSet() {
        openActivity(MessageSetActivity.class);
    }

    @Override
    public void showError(int requestQuest, String error) {
        // Request code 0 is the logout request. Codes 1 and 2, from bind and unbind, are ignored
        // on this screen.
        if (requestQuest == 0) {
            // The local session is cleared even when the logout request fails
            HealthMgmtApplication.logout();
            replaceWithActivity(LoginActivity.class);
        }
    }

    @Override
    public void getItem(int requestQuest) {
        // The success path differs from the failure path only by the broadcast below.
        if (requestQuest == 0) {
            HealthMgmtApplication.logout();
            // Sends the REFRESH_TASK_Notification service action with an empty payload after the
            // session has been cleared.
            MessageSender.sendServiceBroadcast(this,ServiceAction.REFRESH_TASK_Notification.toString(),"");
            replaceWithActivity(LoginActivity.class);
        }
    }
}
