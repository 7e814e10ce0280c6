/*
 * Tracks the countdown for one named lottery: a refresh fills lastInfo and remainingSeconds, a
 * once-a-second alarm broadcast drives handleAlarm to count down and notify tick listeners, and a
 * separate alarm triggers a fetch for fetch listeners. Package fields are shared with
 * RefreshInfoTask, FetchInfoTask and ResetMissTask, which write lastInfo, remainingSeconds and
 * missState. Both alarms are cancelled and lastInfo is cleared once the last listener of either
 * kind is removed.
 */
package com.tencent.QQLottery.model;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class PeriodTimer {
	Context context;
	String name;
	ArrayList fetchListeners;
	ArrayList tickListeners;
	ResultInfo lastInfo;
	int remainingSeconds;
	/**
	 * The constructor appends the name to this prefix, giving each timer its own broadcast
	 * actions, e.g. DOWN_TIME_CLOCK_ followed by the name.
	 */
	String downAction = "DOWN_TIME_CLOCK_";
	String missAction = "GET_MISS_CLOCK_";
	final Runnable resetTask = new ResetMissTask(this);
	final Handler handler = new Handler();
	/**
	 * Retry state for refreshes that return no time left: 0 idle, 1 retrying, 2 retry window
	 * expired (set by resetTask 30 s after retrying starts).
	 */
	int missState = 0;

	public PeriodTimer(Context context, String name) {
		this.context = context;
		this.name = name;
		this.downAction = (this.downAction + this.name);
		this.missAction = (this.missAction + this.name);
		this.tickListeners = new ArrayList();
		this.fetchListeners = new ArrayList();
	}

	/**
	 * Rebuilds a PendingIntent with request code 0 and flags 0, matching the ones RefreshInfoTask
	 * schedules, so cancel finds the alarm registered for the same action.
	 */
	private void cancelAlarm(Intent intent) {
		PendingIntent pendingIntent = PendingIntent.getBroadcast(
				this.context, 0, intent, 0);
		((AlarmManager) this.context.getSystemService("alarm"))
				.cancel(pendingIntent);
	}

	public final ResultInfo getLastInfo() {
		return this.lastInfo;
	}

	public final void addFetchListener(ResultListener listener) {
		this.fetchListeners.add(listener);
	}

	public final void addTickListener(Callback callback) {
		this.tickListeners.add(callback);
	}

	/**
	 * Returns true when the intent's action, compared ignoring case, belongs to this timer, and
	 * false otherwise. Each countdown tick subtracts one second; with remainingSeconds at 1 the
	 * tick reaches 0, so instead of notifying listeners a refresh starts and the countdown alarm
	 * is cancelled.
	 */
	public final boolean handleAlarm(Intent intent) {
		if (intent.getAction().equalsIgnoreCase(this.downAction)) {
			Iterator iterator;
			Callback callback;
			Log.d("peroid_updata",
					new StringBuilder().append("DOWN_TIME_CLOCK ")
							.append(this.name).append(" ")
							.append(this.remainingSeconds).toString());
			this.remainingSeconds -= 1;
			if (this.remainingSeconds > 0) {
				iterator = this.tickListeners.iterator();
				while (iterator.hasNext()) {
					callback = (Callback) iterator.next();
					callback.onProgress(this.remainingSeconds);
				}
			} else {
				new RefreshInfoTask(this).execute(new String[] { this.name });
				cancelAlarm(new Intent(this.downAction));
			}
			return true;
		}
		if (intent.getAction().equalsIgnoreCase(this.missAction)) {
			Log.d("peroid_updata",
					new StringBuilder().append("GET_MISS_CLOCK ")
							.append(this.name).toString());
			// The miss alarm is scheduled as repeating, so it is cancelled here after one fetch.
			new FetchInfoTask(this).execute(new Void[0]);
			cancelAlarm(new Intent(this.missAction));
			return true;
		}
		return false;
	}

	public final void refresh() {
		new RefreshInfoTask(this).execute(new String[] { this.name });
	}

	public final void removeFetchListener(ResultListener listener) {
		this.fetchListeners.remove(listener);
		// Once no listener of either kind remains, both alarms stop and the cached info is
		// dropped.
		if ((this.tickListeners.size() <= 0) && (this.fetchListeners.size() <= 0)) {
			cancelAlarm(new Intent(this.missAction));
			cancelAlarm(new Intent(this.downAction));
			this.lastInfo = null;
		}
	}

	public final void removeTickListener(Callback callback) {
		this.tickListeners.remove(callback);
		if ((this.tickListeners.size() <= 0) && (this.fetchListeners.size() <= 0)) {
			cancelAlarm(new Intent(this.missAction));
			cancelAlarm(new Intent(this.downAction));
			this.lastInfo = null;
		}
	}
}
