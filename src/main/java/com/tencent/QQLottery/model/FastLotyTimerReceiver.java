/*
 * Routes alarm broadcasts to the PeriodicUpdater registered under the intent's loty_name extra;
 * with none registered, it cancels the alarm for that action instead.
 */
package com.tencent.QQLottery.model;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FastLotyTimerReceiver extends BroadcastReceiver {

	public void onReceive(Context context, Intent intent) {
		String name = intent.getStringExtra("loty_name");
		PeriodicUpdater timer = TimerRegistry.findTimer(name);
		if (timer != null)
			timer.handleAlarm(intent);
		else {
			// Alarm cancellation compares intents by filter equality, which ignores extras, so
			// this action-only intent matches an alarm set with an equally bare intent of that
			// action.
			Intent intent1 = new Intent(intent.getAction());
			PendingIntent pendingintent = PendingIntent.getBroadcast(context,
					0, intent1, 0);
			AlarmManager alarmmanager = (AlarmManager) context
					.getSystemService("alarm");
			alarmmanager.cancel(pendingintent);
		}
	}
}
