/*
 * Binds a phone number to an account reached through WeChat sign-in. The user types a phone and
 * asks WxBindPresenter for a code; the bind button then starts WeChat authorization through
 * UMShareAPI, and the two listener fields receive the outcome. The presenter reports back through
 * hideWxLoading, which starts the 60-second resend countdown, and through getItem. On success
 * getItem either returns to the flow named in the extras or opens MainActivity, then finishes.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.register.presenter.WxBindPresenter;
import com.dornemex.mobile.healthmanagement.business.register.view.WxBindView;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.config.UrlHelper;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WXBindPhoneActivity extends BaseBackToolBarActivity implements TextWatcher, WxBindView {
    @Bind(R.id.edt_bind_tel)
    EditText mBindTelEdt;
    @Bind(R.id.edt_bind_tel_vcode)
    EditText mBindTelVcodeEdt;
    @Bind(R.id.btn_bind_tel_vcode)
    Button mSendVcodeBtn;
    @Bind(R.id.btn_alter_tel)
    Button btn_alter_tel;
    // 创建计时器
    private CountDownTimer countDownTimer;
    /**
     * Read from BIND_SUCCESS_RETURN_ACTION. When it is null, getItem opens MainActivity instead of
     * returning to a caller flow.
     */
    private String bindSuccessAction;

    WxBindPresenter presenter;
    private UserInfo userInfo;

    UMShareAPI shareApi;
    /**
     * Both start empty and are overwritten in initData from the WXBIND_TPUUID and WXBIND_TPTYPE
     * extras. A missing key leaves them null, not empty.
     */
    String tpUuid = "";
    String tpType = "";
    private Bundle extras;
    /**
     * Used when the account is not yet authorized on the platform; platformInfoListener below is
     * used when it already is.
     */
    private UMAuthListener platformAuthListener = new WxAuthorizeListener(this);
    UMAuthListener platformInfoListener = new WxUnionIdListener(this);

    @Override
    protected String getToolbarTitle() {
        return "手机绑定 ";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_wxphone;
    }

    @Override
    protected void initData(Bundle extras) {
        // extras must not be null here, since every read below uses it directly.
        tpUuid = extras.getString("WXBIND_TPUUID");
        tpType = extras.getString("WXBIND_TPTYPE");
        this.extras = extras;
        bindSuccessAction = extras.getString("BIND_SUCCESS_RETURN_ACTION");
    }

    @Override
    protected void initViews() {
        presenter = new WxBindPresenter(this, this);
        initCountDownTimer();

        // Both text fields share this activity as their TextWatcher, so afterTextChanged runs
        // after edits to either one.
        mBindTelEdt.addTextChangedListener(this);
        focusAndShowKeyboard(mBindTelEdt);
        mBindTelVcodeEdt.addTextChangedListener(this);
        userInfo = HealthMgmtApplication.getUserInfo();

        mSendVcodeBtn.setOnClickListener(new WXSendVcodeClickListener(this));
        btn_alter_tel.setOnClickListener(new WeixinBindClickListener(this));

        shareApi = UMShareAPI.get(this);
    }

    private void initCountDownTimer() {
        // 60,000 ms in total with 1,000 ms ticks, so WXVcodeCountDownTimer relabels the send
        // button about once a second for a minute.
        countDownTimer = new WXVcodeCountDownTimer(this, 60 * 1000, 1000);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Both the phone and the code are non-empty.
     */
    private boolean isAllFilled() {
        return !TextUtils.isEmpty(getVcode()) && !TextUtils.isEmpty(getPhone());
    }

    private boolean isPhoneFilled() {
        return !TextUtils.isEmpty(getPhone());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Branches are tried in order. With both fields filled, only the bind button is enabled.
        // With only a phone, the send button is enabled. With the phone empty, the send button is
        // disabled, whatever the code field holds.
        if (isAllFilled()) {
            btn_alter_tel.setEnabled(true);
        } else if (isPhoneFilled()) {
            mSendVcodeBtn.setEnabled(true);
        } else if (!isPhoneFilled()) {
            mSendVcodeBtn.setEnabled(false);
        } else {
            btn_alter_tel.setEnabled(false);
        }
    }

    /**
     * Returns the typed phone number.
     */
    public String getPhone() {
        return mBindTelEdt.getText().toString();
    }

    public String getVcode() {
        return mBindTelVcodeEdt.getText().toString();
    }

    @Override
    public void hideWxLoading() {
        // Starts the resend countdown and disables the send button; WXVcodeCountDownTimer enables
        // it again in onFinish.
        countDownTimer.start();
        mSendVcodeBtn.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void showError(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void getItem(int result) {
        showToast("绑定成功");

        if (bindSuccessAction != null) {
            // append the user code to the return url
            String url = extras.getString("BUNDLE_KEY_URL");
            // A non-empty return url gets the current user's code appended: for example, "...?a=1"
            // becomes "...?a=1&code=" followed by the code. The result is written back into extras
            // before the web screen opens with them.
            if (!TextUtils.isEmpty(url)) {
                url += "&code=" + HealthMgmtApplication.getUserInfo().getCode();
                extras.putString("BUNDLE_KEY_URL", url);
                startLoginOnlyActivity(CommonWebActivity.class, extras);
            } else if (StringUtils.isNotEmpty(url) && UrlHelper.isTabUrl(url)) {
                startLoginOnlyActivity(CommonWebActivity.class, extras);
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("BUNDLE_KEY_NEED_SHOW_FEEL", true);
                openActionIfLoggedIn(bindSuccessAction, bundle);
            }

            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("ACTIVITY_NAME_KEY", "WXBindPhoneActivity");
            // With no return action, the phone and the typed code are passed on under the
            // COMPLETENAME and COMPLETEPASS keys.
            bundle.putString("COMPLETENAME", getPhone().toString());
            bundle.putString("COMPLETEPASS", getVcode().toString());
            startPerfectInfoCheckedActivity(MainActivity.class, bundle);
            finish();
        }
    }

    void startAuthorize(SHARE_MEDIA share_media) {

        // If the account is already authorized, the platform profile is fetched through
        // platformInfoListener; otherwise the OAuth step runs first through platformAuthListener.
        if (shareApi.isAuthorize(this, share_media)) {
            shareApi.getPlatformInfo(this, share_media, platformInfoListener);
        } else {
            shareApi.doOauthVerify(this, share_media, platformAuthListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded so UMShareAPI can complete authorization flows that come back as
        // an activity result.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }
}
