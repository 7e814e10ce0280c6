/*
 * Starts a single RemindThread, which schedules the daily reminder alarm; alarmHour and
 * alarmMinute give its time of day.
 */
package com.tencent.QQLottery.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class RemindMeService extends Service {

	private RemindThread reminderThread;

	// time of day used for the daily reminder
	static int alarmHour = 9;
	static int alarmMinute = 0;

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
		// The null check lets each service instance create only one thread; later start commands
		// reuse it without scheduling again.
		synchronized (this) {
			if (reminderThread == null) {
				reminderThread = new RemindThread(this);
				reminderThread.start();
			}
		}
		return START_STICKY_COMPATIBILITY;
	}

	
}
