/*
 * Opens the agreement screen from RegisterActivity when tapped. It goes through ButterKnife's
 * debouncing base class, so a rapid second tap is dropped. The binder it receives is only stored.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreementClickListener extends DebouncingOnClickListener {
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;


    AgreementClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toAgreement();
    }
}
