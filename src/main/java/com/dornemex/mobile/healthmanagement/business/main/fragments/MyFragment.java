/*
 * The tab of MainActivity that shows the user's nickname and avatar, holds a member-entry row, and
 * turns each menu tap into an activity launch. Launches go through BaseFragment helpers that
 * differ by gate, such as navigateTo, startLoginRequiredActivity, startActivityWithBindCheck and
 * startActivityWithBindPhone. Most web entries build a URL with UrlHelper.buildLoginUrl, put it
 * under BUNDLE_KEY_URL and open CommonWebActivity. onResume calls refreshUserInfo only while tab
 * index 3 is current. The member row is updated from initViews and whenever the fragment is shown
 * again.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.ui.BaseFragment;
import com.dornemex.mobile.healthmanagement.business.account.manager.MemberManagerActivity;
import com.dornemex.mobile.healthmanagement.business.account.setting.AccountSettingActivity;
import com.dornemex.mobile.healthmanagement.business.focus.FocusActivity;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.setting.SettingActivity;
import com.dornemex.mobile.healthmanagement.business.setting.about.AboutUsActivity;
import com.dornemex.mobile.healthmanagement.business.setting.messageset.MessageSetActivity;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.config.UrlHelper;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.utils.DensityUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment extends BaseFragment {

    /**
     * ButterKnife's binder assigns these three views, so they are non-null only between bind and
     * unbind. They must stay non-private so the binder can write them.
     */
    @Bind(R.id.txt_my_name)
    TextView mNameViewTxt;

    @Bind(R.id.img_my_picture)
    CircleImageView mAvatarViewImg;

    @Bind(R.id.rllt_main_my_go_member)
    RelativeLayout goMemberRllt;

    /**
     * Snapshot of the application's user info from the last refreshUserInfo call. It is null when
     * the application returned no user.
     */
    private UserInfo userInfo;

    /**
     * Acts only when the row is visible. It hides the row, resets the open-member state held by
     * the application, and reports an empty Bundle to the host through onFragmentResult.
     */
    @OnClick(R.id.rllt_main_my_go_member)
    void rlltOnClick() {
        //进行成员的判断
        if (goMemberRllt.isShown()) {
            goMemberRllt.setVisibility(View.GONE);
            HealthMgmtApplication.resetOpenMember();
            // When there is no host activity, the result callback is skipped and only the hide and
            // reset take effect.
            if (getHostActivity() != null) {
                Bundle args = new Bundle();
                getHostActivity().onFragmentResult(args);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my;
    }

    @Override
    public void getItem(int position) {

    }

    @OnClick(R.id.txt_my_setting)
    void goSetting() {
        navigateTo(SettingActivity.class);
    }

    @OnClick(R.id.txt_my_family)
    void myFamily() {
        startLoginRequiredActivity(MemberManagerActivity.class);
    }

    @OnClick(R.id.hospitalize)
    void hospitalize() {
        Bundle args = new Bundle();
        // The web base from the function config and the session ticket are joined by plain
        // concatenation. For example, base B and ticket T give
        // B/hospitalize/hospitalizeListView?ticket=T.
        String url = HealthMgmtApplication.getFunctionConfig().getWebUrl() + "/hospitalize/hospitalizeListView?ticket=" + HealthMgmtApplication.getTicket();
        args.putString("BUNDLE_KEY_URL", url);
        startActivityWithBindCheck(CommonWebActivity.class, args);
    }

    @OnClick(R.id.txt_my_focus)
    void myFocus() {
        //启动我的关注
        startActivityWithBindCheck(FocusActivity.class, new Bundle());
    }

    /**
     * Tapping the avatar and tapping the name (goLogin) both launch AccountSettingActivity through
     * the login-redirect helper. The account-setting text row uses the bind-phone helper instead.
     */
    @OnClick(R.id.img_my_picture)
    void goAccountSetting() {
        startActivityWithLoginRedirect(AccountSettingActivity.class, null);
    }

    @OnClick(R.id.txt_setting_account)
    void goAccountSettingAlso() {
        startActivityWithBindPhone(AccountSettingActivity.class, null);
    }


    @OnClick(R.id.txt_setting_message)
    void goMessageSet() {
        startActivityWithBindPhone(MessageSetActivity.class, null);
    }

    @OnClick(R.id.txt_setting_about)
    void goAboutUs() {
        navigateTo(AboutUsActivity.class);
    }

    @OnClick(R.id.txt_my_name)
    void goLogin() {
        startActivityWithLoginRedirect(AccountSettingActivity.class, null);
    }

    @Override
    protected void initViews() {
        // refreshMemberEntry dereferences goMemberRllt, so this relies on view binding having
        // already run.
        refreshMemberEntry();
    }

    /**
     * 显示时刷新成员的进入按钮
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //false的时候代表显示fragment
        if(!hidden){
            refreshMemberEntry();
        }
    }

    /**
     * 刷新成员的进入按钮
     */
    public void refreshMemberEntry() {
        //未开通+已登录+未过期
        if (!HealthMgmtApplication.isMemberOpened() && HealthMgmtApplication.isLoggedIn() && !HealthMgmtApplication.isMemberExpired()) {
            goMemberRllt.setVisibility(View.GONE);
        } else {
            goMemberRllt.setVisibility(View.GONE);
        }
    }

    private void refreshUserInfo() {
        userInfo = HealthMgmtApplication.getUserInfo();
        if (userInfo != null) {
            mNameViewTxt.setText(userInfo.getNickname());

            LogUtils.log("Avatar", userInfo.getAvatar());

            // A null or empty avatar string skips the image load, so the view keeps whatever image
            // it already showed.
            if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                // Picasso loads the avatar asynchronously and resizes it to an 80dp square
                // converted to pixels. It shows ic_my_man while loading and if the load fails.
                Picasso.with(getActivity()).load(userInfo.getAvatar())
                        .resize(DensityUtils.dpToPx(80), DensityUtils.dpToPx(80))
                        .error(R.mipmap.ic_my_man)
                        .placeholder(R.mipmap.ic_my_man).into(mAvatarViewImg);
            }
        } else {
            // Logged-out state: the name label becomes the tap-to-login prompt and the avatar
            // reverts to the default icon.
            mNameViewTxt.setText("点击登录");
            Picasso.with(getActivity()).load(R.mipmap.ic_my_man).into(mAvatarViewImg);
        }
    }

    @OnClick(R.id.txt_my_consult)
    void myConsult() {
        Bundle args = new Bundle();
        // Consult is the only entry here that passes false as buildLoginUrl's second argument; the
        // other server pages pass true.
        args.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("myConsult", false));
        // Each web entry in this fragment also sets BUNDLE_KEY_IS_VALIDATE_MEMBER to true in the
        // Bundle handed to CommonWebActivity.
        args.putBoolean("BUNDLE_KEY_IS_VALIDATE_MEMBER", true);
        startActivityWithBindCheck(CommonWebActivity.class, args);
    }

    @OnClick(R.id.txt_my_register)
    void myRegister() {
        Bundle args = new Bundle();
         args.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("myRegistration", true));
        args.putBoolean("BUNDLE_KEY_IS_VALIDATE_MEMBER", true);
        startActivityWithBindCheck(CommonWebActivity.class, args);
    }

    @OnClick(R.id.txt_my_bill)
    void myBill() {
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("myBill", true));
        args.putBoolean("BUNDLE_KEY_IS_VALIDATE_MEMBER", true);
        startActivityWithBindCheck(CommonWebActivity.class, args);
    }

    @OnClick(R.id.txt_my_medical_record)
    void myMedicalRecord() {
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("myMedicalRecord", true));
        args.putBoolean("BUNDLE_KEY_IS_VALIDATE_MEMBER", true);
        startActivityWithBindCheck(CommonWebActivity.class, args);
    }

    @OnClick(R.id.txt_my_check)
    void myCheck() {
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("myReport", true));
        args.putBoolean("BUNDLE_KEY_IS_VALIDATE_MEMBER", true);
        startActivityWithBindCheck(CommonWebActivity.class, args);
    }

    @OnClick(R.id.txt_my_reback)
    void myReback() {
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("feedback", true));
        args.putBoolean("BUNDLE_KEY_IS_VALIDATE_MEMBER", true);
        startActivityWithBindCheck(CommonWebActivity.class, args);
    }

    @OnClick(R.id.txt_my_in_hospital)
    void myInHospital() {
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("myInpatient", true));
        args.putBoolean("BUNDLE_KEY_IS_VALIDATE_MEMBER", true);
        startActivityWithBindCheck(CommonWebActivity.class, args);
    }

    @OnClick(R.id.txt_my_in_test)
    void myTest() {
        Bundle args = new Bundle();
        // Loads a bundled asset page instead of a server URL. It launches through
        // navigateToWithBundle rather than the bind-check helper used by the other web entries.
        args.putString("BUNDLE_KEY_URL", "file:///android_asset/demo.html");
        args.putBoolean("BUNDLE_KEY_IS_VALIDATE_MEMBER", true);
        navigateToWithBundle(CommonWebActivity.class, args);
    }

    @Override
    public void showError(int errorNo, String strMsg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        //当前标签页为3时刷新用户信息
        if (((MainActivity) getActivity()).getCurrentTabIndex() == 3) {
            refreshUserInfo();
        }
    }
}
