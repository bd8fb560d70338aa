/*
 * Reacts to the alarm broadcast by logging its arrival and the current time, then starting
 * PlanTaskService with an explicit intent that carries no extras.
 */
package com.dornemex.mobile.healthmanagement.receiver.plantask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dornemex.mobile.healthmanagement.service.PlanTaskService;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

/**
 * 该类作用：
 * 该BroadcastReceiver用来接收PlanTaskService的触发广播并启动服务
 * 
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtils.i("PlanTaskService-AlarmReceiver", "收到触发任务检查服务启动的广播");
		LogUtils.i("PlanTaskService-AlarmReceiver", DateUtils.currentDateTimeString());
		Intent service = new Intent(context, PlanTaskService.class);

		// The service is started on every broadcast received, using the context the system passes
		// in.
		context.startService(service);
	}
}
