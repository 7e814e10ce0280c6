/*
 * Computes the next occurrence of RemindMeService's reminder time and registers a daily repeating
 * wake-up alarm that starts NotificationService.
 */
package com.tencent.QQLottery.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.Date;

final class RemindThread extends Thread {

	final RemindMeService service;

	public RemindThread(RemindMeService service) {
		super("Remind Service");

		this.service = service;
	}

	@Override
	public final void run() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar
						.get(Calendar.DAY_OF_MONTH),
				RemindMeService.alarmHour, RemindMeService.alarmMinute, 0);
		Date d = calendar.getTime();
		// If today's reminder time has passed, the next day is used; started at 10:30 with a 9:00
		// reminder, the first alarm fires at 9:00 tomorrow.
		if (d.before(new Date())) {
			calendar = Calendar.getInstance();
			calendar.setTime(d);
			calendar.add(Calendar.DATE, 1);
			d = calendar.getTime();
		}
		AlarmManager am = (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent(service, NotificationService.class);
		PendingIntent pi = PendingIntent.getService(service, 0, i, 0);
		long interval = 24 * 60 * 60 * 1000;// 每天
		// The PendingIntent uses a fixed request code and intent, so AlarmManager replaces any
		// earlier alarm for it instead of adding a second daily alarm.
		am.setRepeating(AlarmManager.RTC_WAKEUP, d.getTime(), interval, pi);
	}
}
