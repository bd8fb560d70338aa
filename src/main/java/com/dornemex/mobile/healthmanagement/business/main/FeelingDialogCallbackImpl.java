/*
 * When the feeling dialog reports a result, this finds the home tab's fragment by its tab tag,
 * runs its onResume logic again, and then dismisses the dialog.
 */
package com.dornemex.mobile.healthmanagement.business.main;

import android.app.Dialog;

import com.dornemex.mobile.healthmanagement.base.ui.OnDialogResultListener;
import com.dornemex.mobile.healthmanagement.business.main.fragments.IndexFragment3;

class FeelingDialogCallbackImpl implements OnDialogResultListener {

    final MainActivity mainActivity;

    FeelingDialogCallbackImpl(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onResult(Dialog dialog, Object data) {
        // Tab fragments are tagged with their MainTab index as a string, so the home tag is "0";
        // the cast assumes that tab holds an IndexFragment3, as MainTab.INDEX declares.
        IndexFragment3 indexFragment = (IndexFragment3) mainActivity.getSupportFragmentManager().findFragmentByTag(MainTab.INDEX.getIndex() + "");
        indexFragment.onResume();
        dialog.dismiss();
    }
}
