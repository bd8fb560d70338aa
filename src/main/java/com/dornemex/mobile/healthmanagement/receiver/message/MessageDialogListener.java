/*
 * Handles the buttons of a message dialog owned by a MessageReceiver. The positive button opens
 * PlanDetailActivity for the message's plan. The negative button dismisses the dialog held in that
 * receiver's dialog field, so the receiver must have set that field before a click arrives.
 */
package com.dornemex.mobile.healthmanagement.receiver.message;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dornemex.mobile.healthmanagement.base.activity.AccountActivity;
import com.dornemex.mobile.healthmanagement.business.task.PlanDetailActivity;
import com.dornemex.mobile.healthmanagement.model.response.message.Message;

class MessageDialogListener implements DialogInterface.OnClickListener {
	final AccountActivity baseActivity;
	final Message message;
	final Activity activity;
	final MessageReceiver messageReceiver;

	MessageDialogListener(MessageReceiver messageReceiver, AccountActivity baseActivity, Message message, Activity activity) {
		this.messageReceiver = messageReceiver;
		this.baseActivity = baseActivity;
		this.message = message;
		this.activity = activity;

	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		if (i == DialogInterface.BUTTON_POSITIVE) {
			//跳转
			Intent intent = new Intent(baseActivity, PlanDetailActivity.class);
			Bundle bundle = new Bundle();
			// The message's notify type value is passed on as the plan detail ID. Any other
			// button, such as neutral, does nothing.
			bundle.putString("BUNDLE_KEY_PLAN_DETAIL_ID", message.getNotifyTypeValue());
			intent.putExtras(bundle);
			activity.startActivity(intent);
		} else if (i == DialogInterface.BUTTON_NEGATIVE) {
			//关闭
			messageReceiver.dialog.dismiss();

		}

	}
}
