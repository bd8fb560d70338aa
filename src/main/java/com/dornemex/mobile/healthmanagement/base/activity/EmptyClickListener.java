/*
 * Click handler for the empty view that showStep shows; tapping it does nothing.
 */
package com.dornemex.mobile.healthmanagement.base.activity;

import android.view.View;

class EmptyClickListener implements android.view.View.OnClickListener {
    final AccountActivity activity;

    EmptyClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
