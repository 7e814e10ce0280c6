/*
 * Holds one lottery's current period info and runs its countdown through AlarmManager broadcasts
 * that must be passed to handleAlarm. InfoLoadTask sets info and remainingMillis and arms a
 * one-second repeating alarm; each firing ticks the listeners, and reaching zero reloads. A second
 * alarm runs MissInfoTask for the callbacks. Removing the last listener and callback cancels both
 * alarms and clears info.
 */
package com.tencent.QQLottery.model;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;

public final class PeriodicUpdater {
	/** 状态（初始化、从服务器请求未结束、未找到本期信息） */
	int state = 0;

	public final JsonDetail getInfo() {
		return this.info;
	}

	public final void addCallback(InfoCallback callback) {
		this.callbacks.add(callback);
	}

	public final void addListener(PeriodListener listener) {
		this.listeners.add(listener);
	}

	/** lottery name */
	String lotteryName;
	Context context;

	public PeriodicUpdater(Context context, String name) {
		this.context = context;
		this.lotteryName = name;
		// The lottery name suffix gives each updater its own actions, so handleAlarm skips other
		// lotteries' alarms and cancelAlarm hits only its own.
		this.downTimeAction += this.lotteryName;
		this.missClockAction += this.lotteryName;
		this.listeners = new ArrayList();
		this.callbacks = new ArrayList();
	}

	String downTimeAction = "DOWN_TIME_CLOCK_";
	String missClockAction = "GET_MISS_CLOCK_";

	/** 当前彩种信息 */
	JsonDetail info;

	int remainingMillis;

	/**
	 * Returns true only when the intent's action, ignoring case, is one of this updater's two.
	 */
	public final boolean handleAlarm(Intent alarm) {
		boolean ret = false;
		// 只处理属于自己的Alarm
		if (alarm.getAction().equalsIgnoreCase(this.downTimeAction)) {
			Log.d("peroid_updata", "DOWN_TIME_CLOCK " + this.lotteryName + " "
					+ remainingMillis);
			this.remainingMillis--;
			// Example: from 3, ticks report 2 and 1; the next reaches 0, reloads the info and
			// cancels the countdown alarm.
			if (remainingMillis > 0) {
				for (PeriodListener listener : (ArrayList<PeriodListener>) this.listeners) {
					listener.onTick(this.remainingMillis);
				}
			} else {
				new InfoLoadTask(this).execute(new String[] { lotteryName });
				this.cancelAlarm(new Intent(downTimeAction));
			}
			ret = true;
		} else if (alarm.getAction().equalsIgnoreCase(this.missClockAction)) {
			Log.d("peroid_updata", "GET_MISS_CLOCK " + lotteryName);
			new MissInfoTask(this).execute();
			// Cancelled after one firing, so the repeating miss alarm acts only once.
			this.cancelAlarm(new Intent(missClockAction));
			ret = true;
		}
		return ret;
	}

	ArrayList listeners;
	ArrayList callbacks;

	public final void requestInfo() {
		new InfoLoadTask(this).execute(new String[] { lotteryName });
	}

	public final void removeListener(PeriodListener listener) {
		this.listeners.remove(listener);
		// Alarms and info stay while anyone is still registered.
		if (this.listeners.size() > 0 || this.callbacks.size() > 0) {
			return;
		}
		this.cancelAlarm(new Intent(missClockAction));
		this.cancelAlarm(new Intent(downTimeAction));
		this.info = null;
	}

	private void cancelAlarm(Intent intent) {
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
				intent, 0);
		AlarmManager service = (AlarmManager) context
				.getSystemService("alarm");
		service.cancel(pendingIntent);
	}

	final Handler handler = new Handler();
	final Runnable resetStateTask = new StateResetTask(this);

	public final void removeCallback(InfoCallback callback) {
		this.callbacks.remove(callback);
		if (this.listeners.size() > 0 || this.callbacks.size() > 0) {
			return;
		}
		this.cancelAlarm(new Intent(missClockAction));
		this.cancelAlarm(new Intent(downTimeAction));
		this.info = null;
	}
}
