/*
 * Handles the buttons of the non-cancelable plan task dialog built by PlanTaskReceiver. The
 * positive button opens PlanDetailActivity for the task. The negative button dismisses the
 * receiver's shared dialog field, which holds this same dialog because the receiver assigns it
 * before showing.
 */
package com.dornemex.mobile.healthmanagement.receiver.plantask;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.base.activity.AccountActivity;
import com.dornemex.mobile.healthmanagement.business.task.PlanDetailActivity;

class PlanTaskDialogListener implements DialogInterface.OnClickListener {
	final AccountActivity baseActivity;
	final SyncRecord planTask;
	final Activity activity;
	final PlanTaskReceiver planTaskReceiver;

	PlanTaskDialogListener(PlanTaskReceiver planTaskReceiver, AccountActivity baseActivity, SyncRecord planTask, Activity activity) {
		this.planTaskReceiver = planTaskReceiver;
		this.baseActivity = baseActivity;
		this.planTask = planTask;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		if (i == DialogInterface.BUTTON_POSITIVE) {
			//跳转
			Intent intent = new Intent(baseActivity, PlanDetailActivity.class);
			Bundle bundle = new Bundle();
			// The task's name serves as the plan detail ID, which matches the notify type value
			// that PlanTaskReceiver puts on its Message for the same task.
			bundle.putString("BUNDLE_KEY_PLAN_DETAIL_ID", planTask.getName());
			intent.putExtras(bundle);
			activity.startActivity(intent);
		} else if (i == DialogInterface.BUTTON_NEGATIVE) {
			//关闭
			planTaskReceiver.dialog.dismiss();

		}

	}
}
