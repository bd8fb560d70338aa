/*
 * Adds two analytics page trackers to each screen's resume and pause, plus launch helpers that
 * check the user's state before opening a target. The checks run in a fixed order: logged in, then
 * profile complete (or third-party login bound), then, for the login-checked launches, that a
 * member exists. When a check fails, the login, profile-completion or phone-binding screen opens
 * instead, with the target's simple class name under a return key. When no member exists, the
 * add-member dialog from AccountActivity is shown instead.
 */
package com.dornemex.mobile.healthmanagement.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.baidu.mobstat.StatService;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.business.login.LoginGroupActivity;
import com.dornemex.mobile.healthmanagement.business.register.RegisterLastActivity;
import com.dornemex.mobile.healthmanagement.business.register.WXBindPhoneActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

/**
 * activity基类
 *
 */
public abstract class NavigableActivity extends AccountActivity {

    @Override
    protected void onResume() {
        super.onResume();
        // super.onResume has already set pageName to the simple class name, so page start and page
        // end report the same name.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
        StatService.onPageStart(this, pageName);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end uses the same pageName as page start in onResume.
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, pageName);
        StatService.onPause(this);
    }

    protected void focusAndShowKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // After 500 ms a Timer task shows the keyboard; java.util.Timer runs it on its own
        // background thread, and each call makes a new Timer.
        Timer timer = new Timer();
        timer.schedule(new ShowKeyboardTask(this, editText), 500);
    }

    protected void startLoginCheckedActivity(Class<?> clazz, Bundle extras) {
        Intent i = new Intent();
        // extras is never null past this point, so every launch here carries a bundle.
        if (extras == null) {
            extras = new Bundle();
        }
        if (!HealthMgmtApplication.isLoggedIn()) {
            extras.putString("login_success_return_action",
                    clazz.getSimpleName());
            i.setClass(this, LoginGroupActivity.class);
            i.putExtras(extras);
        } else if (HealthMgmtApplication.getUserInfo() != null
                && !HealthMgmtApplication.getUserInfo().getIsUserInfoPerfect()) {
            // A null user info skips this check and counts as a complete profile.
            extras.putString("COMPLETE_SUCCESS_RETURN_ACTION",
                    clazz.getSimpleName());
            i.setClass(this, RegisterLastActivity.class);
            i.putExtras(extras);
        } else {
            if(!HealthMgmtApplication.isHasMember()){
                // Nothing starts now; getItem opens clazz with these extras once a member is
                // added. Example: logged in, profile complete, no member, so the dialog is shown
                // and clazz opens later.
                showAddMemberDialog(extras,clazz);
                return;
            }
            i.setClass(this, clazz);
            i.putExtras(extras);
        }
        startActivity(i);
    }

    protected void startLoginCheckedActivityForResult(Class<?> clazz, int requestCode, Bundle extras) {
        Intent i = new Intent();
        if (extras == null) {
            extras = new Bundle();
        }
        if (!HealthMgmtApplication.isLoggedIn()) {
            extras.putString("login_success_return_action",
                    clazz.getSimpleName());
            i.setClass(this, LoginGroupActivity.class);
            i.putExtras(extras);
        } else if (HealthMgmtApplication.getUserInfo() != null
                && !HealthMgmtApplication.getUserInfo().getIsUserInfoPerfect()) {
            extras.putString("COMPLETE_SUCCESS_RETURN_ACTION",
                    clazz.getSimpleName());
            i.setClass(this, RegisterLastActivity.class);
            i.putExtras(extras);
        } else {
            if(!HealthMgmtApplication.isHasMember()){
                // No activity is started for a result in this branch; the later launch from
                // getItem uses startActivity, so requestCode is not carried.
                showAddMemberDialog(extras,clazz);
                return;
            }
            i.setClass(this, clazz);
            i.putExtras(extras);
        }
        startActivityForResult(i, requestCode);
    }

    protected void startTpBindCheckedActivity(Class<?> clazz, Bundle extras) {
        Intent i = new Intent();
        if (extras == null) {
            extras = new Bundle();
        }
        if (!HealthMgmtApplication.isLoggedIn()) {
            extras.putString("login_success_return_action",
                    clazz.getSimpleName());
            i.setClass(this, LoginGroupActivity.class);
            i.putExtras(extras);
        } else if (HealthMgmtApplication.getUserInfo() != null
                && !HealthMgmtApplication.getUserInfo().getIsTPLoginBindUsername()) {

            // Third-party binding replaces the profile check here, and no member check is made.
            extras.putString("BIND_SUCCESS_RETURN_ACTION",
                    clazz.getSimpleName());
            i.setClass(this, WXBindPhoneActivity.class);
            i.putExtras(extras);
        } else {
            i.setClass(this, clazz);
            i.putExtras(extras);
        }
        startActivity(i);
    }

    /**
     * When logged in, extras may still be null; it is then left off the intent.
     */
    protected void startLoginOnlyActivity(Class<?> clazz, Bundle extras) {
        Intent i = new Intent();
        if (!HealthMgmtApplication.isLoggedIn()) {
            if (extras == null) {
                extras = new Bundle();
            }

            // The return key is added only for the login screen; when logged in, extras go to the
            // target unchanged.
            extras.putString("login_success_return_action",
                    clazz.getSimpleName());
            i.setClass(this, LoginGroupActivity.class);
            i.putExtras(extras);
            startActivity(i);
        } else {
            i.setClass(this, clazz);
            if (extras != null) {
                i.putExtras(extras);
            }
            startActivity(i);
        }
    }


    /**
     * Like startLoginCheckedActivity without the member check. A null extras is replaced with an
     * empty Bundle.
     */
    protected void startPerfectInfoCheckedActivity(Class<?> clazz, Bundle extras) {
        Intent i = new Intent();
        if (extras == null) {
            extras = new Bundle();
        }
        if (!HealthMgmtApplication.isLoggedIn()) {
            extras.putString("login_success_return_action",
                    clazz.getSimpleName());
            i.setClass(this, LoginGroupActivity.class);
            i.putExtras(extras);
            startActivity(i);
        } else if (HealthMgmtApplication.getUserInfo() != null
                && !HealthMgmtApplication.getUserInfo().getIsUserInfoPerfect()) {

            // Same profile rule as startLoginCheckedActivity: a null user info counts as complete.
            extras.putString("COMPLETE_SUCCESS_RETURN_ACTION",
                    clazz.getSimpleName());
            i.setClass(this, RegisterLastActivity.class);
            i.putExtras(extras);
            startActivity(i);
        } else {
            i.setClass(this, clazz);
            i.putExtras(extras);
            startActivity(i);
        }
    }


}
