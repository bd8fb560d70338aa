/*
 * On click, asks the activity's presenter to submit the plan task named by drugListId, then sets
 * an OK result carrying that same id under BUNDLE_KEY_PLANTASK_ID.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class DrugListConfirmListener implements View.OnClickListener {
    final DrugListActivity activity;

    DrugListConfirmListener(DrugListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.drugListPresenter.submitPlanTask(activity.drugListId);

        Intent intent = new Intent();
        intent.putExtra("BUNDLE_KEY_PLANTASK_ID", activity.drugListId);
        // The activity is not finished here, so the caller only receives this result once the
        // activity closes.
        activity.setResult(Activity.RESULT_OK, intent);
    }
}
