/*
 * Wires LoginActivity's layout into its fields and click handlers. bind looks up each of the seven
 * views by id, casts it to the field's type and stores it on the target. It then attaches
 * debounced click listeners to five views, and each listener calls one handler method on the
 * activity. bind must run after the layout is inflated, because findRequiredView fails when an id
 * is absent. unbind clears only the view fields and leaves the listeners on their views.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.widget.keyboarddetectorllyt.KeyboardDetectorLayout;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.login.LoginActivity> implements ViewBinder<T> {
    /**
     * source is the object the ids are searched in, and the quoted descriptions only appear in the
     * error raised when an id is missing or a view has the wrong type.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.autotxt_login_username, "field 'userNameEdt'");
        // castView checks the found view against the field's type, so changing a widget's class in
        // the layout fails here rather than at first use.
        target.userNameEdt = (AutoCompleteTextView) finder.castView(view, R.id.autotxt_login_username, "field 'userNameEdt'");
        view = finder.findRequiredView(source, R.id.edt_login_password, "field 'passwordEdt'");
        target.passwordEdt = (EditText) finder.castView(view, R.id.edt_login_password, "field 'passwordEdt'");
        view = finder.findRequiredView(source, R.id.btn_login_sign_in, "field 'signInBtn'");
        target.signInBtn = (Button) finder.castView(view, R.id.btn_login_sign_in, "field 'signInBtn'");
        view = finder.findRequiredView(source, R.id.llyt_login_content, "field 'contentLlyt'");
        target.contentLlyt = (LinearLayout) finder.castView(view, R.id.llyt_login_content, "field 'contentLlyt'");
        view = finder.findRequiredView(source, R.id.img_login_logo, "field 'logoImg'");
        target.logoImg = (ImageView) finder.castView(view, R.id.img_login_logo, "field 'logoImg'");
        view = finder.findRequiredView(source, R.id.txt_login_vcode, "field 'txt_login_vcode'");
        target.txt_login_vcode = (TextView) finder.castView(view, R.id.txt_login_vcode, "field 'txt_login_vcode'");
        // The root layout is bound as the keyboard detector that LoginActivity later registers its
        // keyboard listener on.
        view = finder.findRequiredView(source, R.id.llyt_login_root, "field 'keyboardLayout'");
        target.keyboardLayout = (KeyboardDetectorLayout) finder.castView(view, R.id.llyt_login_root, "field 'keyboardLayout'");
        // Method bindings need the view but store no field, so unbind has nothing to clear for
        // them.
        view = finder.findRequiredView(source, R.id.txt_login_register, "method 'goRegister'");
        // The debouncing listener ignores further clicks until the current one has been handled on
        // the main thread, so a quick double tap runs the handler once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.goRegister();
            }
        });
        view = finder.findRequiredView(source, R.id.txt_login_to_kingdee, "method 'toAgreement'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.toAgreement();
            }
        });
        view = finder.findRequiredView(source, R.id.txt_login_password, "method 'goPassLogin'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.goPassLogin();
            }
        });
        view = finder.findRequiredView(source, R.id.img_login_wechat, "method 'wechatLogin'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.wechatLogin();
            }
        });
        // The QQ image's view calls cancelWechatLogin, which revokes the stored WeChat
        // authorization.
        view = finder.findRequiredView(source, R.id.img_login_qq, "method 'cancelWechatLogin'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.cancelWechatLogin();
            }
        });
    }

    /**
     * Only the seven field references are nulled, and the listeners set in bind stay attached to
     * their views.
     */
    @Override public void unbind(T target) {
        target.userNameEdt = null;
        target.passwordEdt = null;
        target.signInBtn = null;
        target.contentLlyt = null;
        target.logoImg = null;
        target.txt_login_vcode = null;
        target.keyboardLayout = null;
    }
}
