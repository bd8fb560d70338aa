/*
 * Service tab that sets its toolbar title from a string resource and opens CommonWebActivity for
 * each of eight menu entries. Each handler puts a URL under BUNDLE_KEY_URL and launches through
 * startActivityWithBindPhone. The URL comes from UrlHelper.buildLoginUrl with a page name, except
 * for the bundled test page. Unlike MyFragment's matching entries, none of these handlers sets
 * BUNDLE_KEY_IS_VALIDATE_MEMBER.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.ui.BaseFragment;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.config.UrlHelper;

public class ServiceFragment extends BaseFragment {

    @Bind(R.id.txt_common_fragment_toolbar_title)
    TextView mToolbarTitleTxt;

    @Override
    public void getItem(int position) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initViews() {
        // mToolbarTitleTxt must already be bound here, or this call throws a NullPointerException.
        mToolbarTitleTxt.setText(getString(R.string.label_service_title));
    }

    @OnClick(R.id.txt_my_consult)
    void myConsult() {
        Bundle args = new Bundle();
        // As in MyFragment, consult alone passes false as the second buildLoginUrl argument; every
        // other page here passes true.
        args.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("myConsult", false));
        startActivityWithBindPhone(CommonWebActivity.class, args);
    }

    @OnClick(R.id.txt_my_register)
    void myRegister() {
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("myRegistration", true));
        startActivityWithBindPhone(CommonWebActivity.class, args);
    }

    @OnClick(R.id.txt_my_bill)
    void myBill() {
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("myBill", true));
        startActivityWithBindPhone(CommonWebActivity.class, args);
    }

    @OnClick(R.id.txt_my_medical_record)
    void myMedicalRecord() {
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("myMedicalRecord", true));
        startActivityWithBindPhone(CommonWebActivity.class, args);
    }

    @OnClick(R.id.txt_my_check)
    void myCheck() {
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("myReport", true));
        startActivityWithBindPhone(CommonWebActivity.class, args);
    }

    @OnClick(R.id.txt_my_reback)
    void myReback() {
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("feedback", true));
        startActivityWithBindPhone(CommonWebActivity.class, args);
    }

    @OnClick(R.id.txt_my_in_hospital)
    void myInHospital() {
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("myInpatient", true));
        startActivityWithBindPhone(CommonWebActivity.class, args);
    }

    @OnClick(R.id.txt_my_in_test)
    void myTest() {
        Bundle args = new Bundle();
        // Even the local asset page goes through startActivityWithBindPhone here, whereas
        // MyFragment opens the same page without that helper.
        args.putString("BUNDLE_KEY_URL", "file:///android_asset/demo.html");
        startActivityWithBindPhone(CommonWebActivity.class, args);
    }

    @Override
    public void showError(int errorNo, String strMsg) {

    }
}
