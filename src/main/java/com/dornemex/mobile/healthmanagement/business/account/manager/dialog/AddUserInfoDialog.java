/*
 * Dialog fragment for adding a patient that supplies BaseDialogFragment's layout, title and
 * view-setup hooks. When the account has no members yet, it shows a tip and prefills name and
 * phone from the user's info. It attaches AddUserClickListener to the confirm button and
 * IdCardTextWatcher to the ID card field, both holding this fragment. It also sets the address
 * from the last known location.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.ui.BaseDialogFragment;
import com.dornemex.mobile.healthmanagement.model.dto.GeoLocation;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;

/**
 * Description:添加新用户信息的Dialog
 */
public class AddUserInfoDialog extends BaseDialogFragment {

    @Bind(R.id.edt_manager_dialog_name)
    EditText nameEdt;
    @Bind(R.id.edt_manager_dialog_phone)
    EditText phoneEdt;
    @Bind(R.id.edt_manager_dialog_card)
    EditText idCardEdt;
    @Bind(R.id.btn_manager_confirm)
    Button btnConfirm;
    @Bind(R.id.ll_patient_add_myself_tip)
    LinearLayout mPatientAddMyselfTip;

    /**
     * These fields are package-visible so AddUserClickListener can read them at confirm time. This
     * class assigns only address.
     */
    String gender;
    String age;
    String address;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_manager_add_member;
    }

    @Override
    protected String getTitleText() {
        // When members exist the title is label_patient_add; otherwise it is
        // label_patient_add_myself, which matches the tip shown in bindDialogViews.
        return HealthMgmtApplication.isHasMember() ? getString(R.string.label_patient_add) : getString(R.string.label_patient_add_myself);
    }

    /**
     * 用户管理界面的添加就诊人弹层。
     *
     * @param dialog 浮层
     */
    @Override
    protected void bindDialogViews(final Dialog dialog) {

        if (!HealthMgmtApplication.isHasMember()) {
            //当前用户不存在就诊人，则默认为当前用户添加。需要给予对应的提示
            mPatientAddMyselfTip.setVisibility(View.VISIBLE);

            UserInfo userInfo = HealthMgmtApplication.getUserInfo();
            if (userInfo != null) {
                // A prefilled field is locked only when the stored value is non-empty, so a user
                // with no name on file can still type one. The phone field is filled from the
                // account username.
                if (StringUtils.isNotEmpty(userInfo.getName())) {
                    nameEdt.setText(userInfo.getName());
                    nameEdt.setEnabled(false);
                }

                if (StringUtils.isNotEmpty(userInfo.getUsername())) {
                    phoneEdt.setText(userInfo.getUsername());
                    phoneEdt.setEnabled(false);
                }
            }
        } else {
            mPatientAddMyselfTip.setVisibility(View.GONE);
        }

        setupFocusSelection(nameEdt);
        setupFocusSelection(phoneEdt);
        setupFocusSelection(idCardEdt);
        requestFocusForInput(nameEdt);
        setNumberInputType(phoneEdt);
        btnConfirm.setOnClickListener(new AddUserClickListener(this, dialog));
        idCardEdt.addTextChangedListener(new IdCardTextWatcher(this));

        GeoLocation location = HealthMgmtApplication.getInstance().getLastLocation();
        if (location != null) {
            String cityName = location.getCityName();
            if (StringUtils.isNotEmpty(cityName)) {
                // Removes every "市" from the city name, so "杭州市" becomes "杭州". If the location or
                // city is missing, address stays null.
                address = cityName.replaceAll("市", "");
            }
        }
    }
}
