/*
 * Real-name screen that shows either an entry form or a read-only status panel. The choice comes
 * from a certification status taken from the launching bundle or, when that is empty, from the
 * stored user info. The form has two modes keyed on userId: with a userId the name and ID number
 * are prefilled and locked and the user uploads a certificate photo, while without one the user
 * types both values to bind an ID card. Text watching enables the submit button when both fields
 * hold text, SubmitClickListener performs the submit, and the presenter reports back through
 * getItem, showError and the image callbacks.
 */
package com.dornemex.mobile.healthmanagement.business.account.bind;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.business.account.bind.presenter.AccountBindPresenter;
import com.dornemex.mobile.healthmanagement.business.account.bind.view.AccountBindView;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.utils.DensityUtils;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class BindCardActivity extends BaseBackToolBarActivity implements TextWatcher, AccountBindView {

    @Bind(R.id.txt_toolbar_click)
    TextView submitTv;
    @Bind(R.id.llyt_bind_card_no_submit)
    LinearLayout noSubmitLlyt;
    @Bind(R.id.edt_bind_real_name)
    EditText mRealNameEdt;
    @Bind(R.id.edt_bind_id_card)
    EditText mIdCardEdt;
    @Bind(R.id.certification_operate_rl)
    RelativeLayout certificationOperateRl;
    @Bind(R.id.img_real_name_photo)
    ImageView photoUploadIV;
    @Bind(R.id.certification_tmpl_iv)
    ImageView certificationTmplIV;
    @Bind(R.id.btn_bind_submit)
    Button mSubmitBtn;
    @Bind(R.id.rllt_bind_card_submit)
    RelativeLayout submitRlyt;
    @Bind(R.id.txt_bind_card_tip)
    TextView tipStatusTxt;
    @Bind(R.id.txt_bind_card_name)
    TextView nameTxt;
    @Bind(R.id.txt_bind_card_id_card)
    TextView idCardTxt;
    @Bind(R.id.btn_bind_resubmit)
    Button reSubmitBtn;

    protected AccountBindPresenter presenter;
    /**
     * Package-private so SubmitClickListener can read it; a non-empty value switches the form to
     * certification mode.
     */
    String userId;
    private String userName;
    private String idCardNumber;
    private UserInfo userInfo;
    private String certificationStatus;
    /**
     * 已选择的图片
     */
    private ArrayList<String> selectedPhotos;

    /**
     * 认证提交时使用的证件照路径
     */
    String photoPath;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_card;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Any of these keys may be absent; an empty status is filled in later by initViews.
        certificationStatus = bundle.getString("BUNDLE_KEY_ID_CARD_VALID_STATUS");
        userId = bundle.getString("BUNDLE_BIND_USER_ID");
        userName = bundle.getString("BUNDLE_KEY_NAME");
        idCardNumber = bundle.getString("BUNDLE_KEY_ID_CARD_NUMBER");
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.label_account_real_name);
    }

    @Override
    protected void initViews() {
        presenter = new AccountBindPresenter(this, this);
        userInfo = HealthMgmtApplication.getUserInfo();
        // Without stored user info showStatus is skipped, and both panels keep their layout
        // visibility.
        if (userInfo != null) {
            if (TextUtils.isEmpty(certificationStatus)) {
                certificationStatus = userInfo.getCertificationStatus() == null ? "" : userInfo.getCertificationStatus();
            }
            showStatus();
        }
    }

    private void showStatus() {
        // Only the four listed statuses change the screen; an empty or unknown status leaves it as
        // laid out. Every status except WAIT_SUBMIT shows the read-only panel, and only VALID_FAIL
        // offers a resubmit.
        if (StringUtils.isNotEmpty(certificationStatus)) {
            if ("WAIT_SUBMIT".equals(certificationStatus)) {     // 未提交认证
                showSubmitView();
            } else if ("WAIT_CHECK".equals(certificationStatus)) { // 待审核
                showCheckingView();
                tipStatusTxt.setText(R.string.label_bind_card_valid_wait_check);
            } else if ("VALID_FAIL".equals(certificationStatus)) { // 认证失败
                showCheckingView();
                reSubmitBtn.setVisibility(View.VISIBLE);
                tipStatusTxt.setText(R.string.label_bind_card_valid_fail);
            } else if ("VALID_SUCCESS".equals(certificationStatus)) {   // 认证成功
                showCheckingView();
                tipStatusTxt.setText(R.string.label_bind_card_valid_success);
            }
        }
    }

    private void showSubmitView() {
        submitRlyt.setVisibility(View.GONE);
        noSubmitLlyt.setVisibility(View.VISIBLE);
        // The watchers are added before the prefill below, so those setText calls trigger
        // afterTextChanged; with both bundle values non-empty the submit button ends up enabled
        // even though the fields are locked.
        mRealNameEdt.addTextChangedListener(this);
        mIdCardEdt.addTextChangedListener(this);

        if (StringUtils.isNotEmpty(userId)) {
            mRealNameEdt.setText(userName);
            // Non-focusable fields keep the prefilled values from being edited in certification
            // mode.
            mRealNameEdt.setFocusable(false);
            mIdCardEdt.setText(idCardNumber);
            mIdCardEdt.setFocusable(false);
        }
        mSubmitBtn.setOnClickListener(new SubmitClickListener(this));
    }

    private void showCheckingView() {
        noSubmitLlyt.setVisibility(View.GONE);
        submitRlyt.setVisibility(View.VISIBLE);
        // These values come from the bundle, not from the stored user info.
        nameTxt.setText(userName);
        idCardTxt.setText(idCardNumber);
    }

    @OnClick(R.id.btn_bind_resubmit)
    void reSubmit() {
        // Hides the status panel and its resubmit button so the form shown next takes their place;
        // showSubmitView registers the text watchers and the submit listener again.
        reSubmitBtn.setVisibility(View.GONE);
        submitRlyt.setVisibility(View.GONE);
        showSubmitView();
    }

    @OnClick(R.id.img_real_name_photo)
    void uploadImage() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大图片选择数量，int类型
        intent.putExtra("max_select_count", 9);
        // 设置选择模式
        intent.putExtra("select_count_mode", 0);
        // 默认选择
        if (selectedPhotos != null && selectedPhotos.size() > 0) {
            intent.putExtra("default_list", selectedPhotos);
        }
        // Request code 2 ties the selector result to onActivityResult, and any previous selection
        // is passed back so it starts preselected.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                selectedPhotos = data.getStringArrayListExtra("select_result");
                StringBuilder sb = new StringBuilder();
                for (String p : selectedPhotos) {
                    sb.append(p);
                    sb.append("\n");
                }
                if (selectedPhotos != null && selectedPhotos.size() > 0) {
                    // Although several images may be chosen, only the first is uploaded, together
                    // with userId.
                    presenter.uploadCertificationImage(userId, selectedPhotos.get(0));
                }
            }
        }
    }

    private boolean isInputValid() {
        // TextUtils.isEmpty only checks for zero length, so whitespace-only input counts as valid.
        return (!TextUtils.isEmpty(getRealName()) && !TextUtils.isEmpty(getIdCard()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after either field changes and rechecks both, since one watcher serves both fields.
        if (isInputValid()) {
            mSubmitBtn.setEnabled(true);
        } else {
            mSubmitBtn.setEnabled(false);
        }
    }

    /**
     * Returns the real-name text.
     */
    public String getRealName() {
        return mRealNameEdt.getText().toString();
    }

    public String getIdCard() {
        return mIdCardEdt.getText().toString();
    }

    @Override
    public void showBindingUserId(String s) {
        // Loads the image at s into the template view, resized to 235 by 135 dp converted to
        // pixels, and shows the bundled template image while loading and on failure.
        Picasso.with(this).load(s).resize(DensityUtils.dpToPx(235), DensityUtils.dpToPx(135))
                .error(R.mipmap.certification_tmpl).placeholder(R.mipmap.certification_tmpl).into(certificationTmplIV);
    }

    @Override
    public void showError(int action, String message) {
        // The action code is ignored; every error becomes a toast.
        showToast(message);
    }

    @Override
    public void showIdCardImageUrl(String idCardImageUrl) {
        // SubmitClickListener refuses a certification submit until this has set a non-empty path.
        this.photoPath = idCardImageUrl;
    }

    @Override
    public void getItem(int position) {
        // Position 0 closes the screen after its toast, position 1 hides the photo upload area,
        // and other positions are ignored.
        switch (position) {
            case 0: //绑定成功
                showToast("绑定成功");
                finish();
                break;

            case 1: //认证相片成功
                certificationOperateRl.setVisibility(View.GONE);
                showToast("上传成功");
                break;
            default:
                break;
        }
    }
}
