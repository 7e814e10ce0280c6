/*
 * Counts the times the service is started and posts a reminder notification on every eighth start.
 * The counter lives in a SharedPreferences file and persists across starts. In this document the
 * service is started by the daily repeating alarm that RemindThread schedules.
 */
package com.tencent.QQLottery.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.LotteryMainActivity;

public class NotificationService extends Service {

	NotificationManager notificationManager;
	Notification notification;
	private String notVisitDaysKey = "not_visit_days";
	/**
	 * Counter ceiling: from 0, starts 1 to 7 raise it to 7, and start 8 finds 7, resets it to 0
	 * and notifies.
	 */
	private static int maxNotVisitDays = 7;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		SharedPreferences sp = getSharedPreferences(notVisitDaysKey, 0);
		int notVisitDays = sp.getInt(notVisitDaysKey, 0);
		if (notVisitDays < maxNotVisitDays) {
			notVisitDays = notVisitDays + 1;
			// commit() writes synchronously, so the new count is stored before onStartCommand
			// returns.
			sp.edit().putInt(notVisitDaysKey, notVisitDays).commit();
		} else {
			sp.edit().putInt(notVisitDaysKey, 0).commit();
			notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			Intent intenti = new Intent(this, LotteryMainActivity.class);
			// SINGLE_TOP reuses LotteryMainActivity when it is already on top instead of stacking
			// another copy.
			intenti.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent contentIntent = PendingIntent.getActivity(this,
					0, intenti, 0);
			notification = new Notification(R.drawable.icon, "QQ彩票提醒您",
					System.currentTimeMillis());
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			notification.setLatestEventInfo(this, "QQ彩票提示","您已有7天未登录了，马上来一注试试运气吧",
					contentIntent);
			// Id 0 is fixed, so a new reminder replaces an earlier one that was not dismissed.
			notificationManager.notify(0, notification);
		}
		return START_STICKY_COMPATIBILITY;
	}
	
}
