/*
 * Shows one member's details and offers its actions. The member's id and list entry arrive in the
 * extras. PatientInfoPresenter loads the details on every resume and fills the screen through the
 * EditUserInfoCallback setters, keeping the loaded record for certificate(). Card management,
 * deletion after a confirm dialog, and setting the default are started from the bound views.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.business.account.bind.BindCardActivity;
import com.dornemex.mobile.healthmanagement.business.account.manager.presenter.PatientInfoPresenter;
import com.dornemex.mobile.healthmanagement.business.account.manager.view.EditUserInfoCallback;
import com.dornemex.mobile.healthmanagement.model.response.bind.BindUserInfo;
import com.dornemex.mobile.healthmanagement.model.response.bind.BindUserInfoDetail;
import com.dornemex.mobile.healthmanagement.utils.DialogUtils;
import com.dornemex.mobile.healthmanagement.utils.PersonInfoUtils;

/**
 * 就诊人详情：设为默认、删除、健康卡管理和实名认证。
 * PatientInfoPresenter reports a deletion with getItem(1) and a new default with onReset.
 */
public class PatientInfoActivity extends BaseBackToolBarActivity implements EditUserInfoCallback {

    @Bind(R.id.txt_patient_name)
    TextView mNameTxt;
    @Bind(R.id.txt_patient_gender)
    TextView mGenderTxt;
    @Bind(R.id.txt_patient_age)
    TextView mAgeTxt;
    @Bind(R.id.txt_patient_id_card)
    TextView mIdCardTxt;
    @Bind(R.id.txt_patient_phone)
    TextView mPhoneTxt;
    @Bind(R.id.txt_patient_city)
    TextView mCityTxt;
    @Bind(R.id.txt_patient_card_count)
    TextView mCardCountTxt;
    @Bind(R.id.txt_patient_certification)
    TextView mCertificationTxt;
    @Bind(R.id.btn_patient_set_default)
    Button mSetDefaultBtn;

    /**
     * Created in initViews; onResume and the click handlers assume it exists.
     */
    PatientInfoPresenter patientPresenter;
    /**
     * The member shown here; read by DeletePatientDialogListener.
     */
    String bindId;
    /**
     * The member as the list gave it, handed on to card management.
     */
    private BindUserInfo userInfo;

    @Override
    protected String getToolbarTitle() {
        return "就诊人信息";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_patient_info;
    }

    @Override
    protected void initData(Bundle extras) {
        // These keys are set by MemberManagerActivity when a member is tapped.
        bindId = extras.getString("BUNDLE_KEY_BIND_ID");
        userInfo = (BindUserInfo) extras.getSerializable("BUNDLE_KEY_USER_INFO");
    }

    @Override
    protected void initViews() {
        // Created before onResume's first loadPatient call, which needs it.
        patientPresenter = new PatientInfoPresenter(this, this);
        // The default member cannot be made default again.
        if (userInfo != null && userInfo.isDefaultBindUser()) {
            mSetDefaultBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so the card count and certification status stay current.
        patientPresenter.loadPatient(bindId);
    }

    @OnClick(R.id.rllt_patient_card_manage)
    void cardManage() {
        Bundle bundle = new Bundle();
        // These are the same keys CardManagerActivity.initData reads, so card management works on
        // this member.
        bundle.putString("BUNDLE_KEY_BIND_ID", bindId);
        bundle.putSerializable("BUNDLE_KEY_USER_INFO", userInfo);
        openActivityWithBundle(CardManagerActivity.class, bundle);
    }

    @OnClick(R.id.btn_patient_delete)
    void deletePatient() {
        // Nothing is removed here; only the dialog's listener acts on the user's choice.
        DialogUtils.createDialog(activity, "温馨提示", "确定删除该就诊人吗？", "确定", "取消",
                new DeletePatientDialogListener(this));
    }

    @OnClick(R.id.btn_patient_set_default)
    void setDefault() {
        patientPresenter.setDefault(bindId);
    }

    /**
     * Opens real-name certification for this member once its details have loaded.
     */
    @OnClick(R.id.rllt_patient_certification)
    void certificate() {
        // A tap that comes before the presenter holds the details does nothing and shows no
        // message.
        BindUserInfoDetail patientInfo = patientPresenter.getPatientInfo();
        if (patientInfo != null) {
            Bundle bundle = new Bundle();
            // These four keys must match what BindCardActivity reads. The name, ID number and
            // status come from the loaded details, not from userInfo.
            bundle.putString("BUNDLE_BIND_USER_ID", bindId);
            bundle.putString("BUNDLE_KEY_NAME", patientInfo.getName());
            bundle.putString("BUNDLE_KEY_ID_CARD_NUMBER", patientInfo.getIdcard());
            bundle.putString("BUNDLE_KEY_ID_CARD_VALID_STATUS", patientInfo.getCertificationStatus());
            openActivityWithBundle(BindCardActivity.class, bundle);
        }
    }

    @Override
    public void setName(String name) {
        // The setters only copy the presenter's strings into views, with no formatting here.
        mNameTxt.setText(name);
    }

    /**
     * Receives the code "M" or "F".
     */
    @Override
    public void setGender(String gender) {
        // The code is turned into display text before it is shown.
        mGenderTxt.setText(PersonInfoUtils.getGenderText(gender));
    }

    /**
     * Relation and address are received but not shown on this screen.
     */
    @Override
    public void setRelation(String relation) {

    }

    @Override
    public void setIdCard(String idCard) {
        mIdCardTxt.setText(idCard);
    }

    @Override
    public void setPhone(String phone) {
        mPhoneTxt.setText(phone);
    }

    @Override
    public void setAge(String age) {
        mAgeTxt.setText(age);
    }

    @Override
    public void setAddress(String address) {

    }

    @Override
    public void setCity(String city) {
        mCityTxt.setText(city);
    }

    @Override
    public void setCardCount(String cardCount) {
        mCardCountTxt.setText(cardCount);
    }

    @Override
    public void setCertificationStatus(String certificationStatus) {
        mCertificationTxt.setText(certificationStatus);
    }

    /**
     * This member is now the default one.
     */
    @Override
    public void onReset() {
        // Has the same effect that initViews gives a member that was already the default.
        mSetDefaultBtn.setVisibility(View.GONE);
    }

    @Override
    public void getItem(int code) {
        // Only the delete result closes the screen; other codes are ignored.
        if (code == 1) {
            showToast("删除成功");
            // Closing returns to MemberManagerActivity, whose onResume reloads the list without
            // the deleted member.
            finish();
        }
    }

    @Override
    public void showError(int code, String message) {
        // Every failure is shown only as a toast, and the fields keep their last values.
        showToast(message);
    }
}
