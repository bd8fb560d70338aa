/*
 * Opens the agreement screen from RegisterNewActivity on tap, via ButterKnife's debouncing base
 * class, which drops a rapid repeat tap. The binder it receives is only stored.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterNewAgreementListener extends DebouncingOnClickListener {
    final RegisterNewActivity$$ViewBinder binder;
    final RegisterNewActivity activity;


    RegisterNewAgreementListener(RegisterNewActivity$$ViewBinder binder, RegisterNewActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toAgreement();
    }
}
