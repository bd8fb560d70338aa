/*
 * Toolbar screen with a 完成 action wired to ConfirmDrugPlanCloseListener and a hidden back button;
 * initData reads nothing from its bundle.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;

public class ConfirmDrugPlanActivity extends BaseBackToolBarActivity {

    @Bind(R.id.ibtn_common_toolbar_back)
    ImageButton ibtn_common_toolbar_back;

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.label_dragplan_title);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_confirm_drug_plan;
    }

    @Override
    protected String getClickText() {
        return "完成";
    }

    @Override
    protected View.OnClickListener getClickListener() {
        // Returns a new listener holding this activity each time the base class asks for one.
        return new ConfirmDrugPlanCloseListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initViews() {

        // INVISIBLE hides the button but keeps its space in the toolbar layout.
        ibtn_common_toolbar_back.setVisibility(View.INVISIBLE);

    }
}
