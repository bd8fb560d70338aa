/*
 * Binds the phone field, password field, register button and password-visibility checkbox of
 * RegisterNewActivity after the base toolbar binding. bind looks up each required view by resource
 * id, casts it and stores it on the target. The agreement link only gets a debouncing click
 * listener that calls toAgreement. unbind nulls the four stored fields after the base unbind.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

public class RegisterNewActivity$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.register.RegisterNewActivity>
        extends BaseBackToolBarActivity$$ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // Parent binding comes first so the toolbar fields are set before this screen's views.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.edt_register_tel, "field 'mPhoneViewEdt'");
        target.mPhoneViewEdt = finder.castView(view, R.id.edt_register_tel, "field 'mPhoneViewEdt'");
        view = finder.findRequiredView(source, R.id.edt_register_password, "field 'mPasswordViewEdt'");
        target.mPasswordViewEdt =
                finder.castView(view, R.id.edt_register_password, "field 'mPasswordViewEdt'");
        view = finder.findRequiredView(source, R.id.btn_resister_register, "field 'mRegisterBtn'");
        target.mRegisterBtn = finder.castView(view, R.id.btn_resister_register, "field 'mRegisterBtn'");
        view = finder.findRequiredView(source, R.id.igv_setpaswordvisible, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.igv_setpaswordvisible, "field 'checkBox'");
        // A method binding: the view is not stored, so unbind leaves it alone.
        view = finder.findRequiredView(source, R.id.txt_register_to_kingdee, "method 'toAgreement'");
        // Repeated taps in quick succession are ignored, so one tap opens one agreement page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAgreement();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Mirrors the four field assignments in bind; keep them in step when views change.
        target.mPhoneViewEdt = null;
        target.mPasswordViewEdt = null;
        target.mRegisterBtn = null;
        target.checkBox = null;
    }
}
