/*
 * Fetches a lottery's period info off the main thread and, on a state-3 result, sets up the owning
 * PeriodTimer's countdown: it stores lastInfo, derives remainingSeconds, schedules the per-second
 * countdown alarm and the later fetch alarm, then reports to tick listeners. When the result shows
 * no time left, it re-runs the refresh until ResetMissTask, posted 30 seconds after the first
 * retry, sets missState to 2. It is executed with the lottery name as the first string parameter.
 */
package com.tencent.QQLottery.model;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;

import java.util.Iterator;

public final class RefreshInfoTask extends NetworkResultTask {
	final PeriodTimer timer;

	public RefreshInfoTask(PeriodTimer timer) {
		this.timer = timer;
	}

	/**
	 * Only names[0] is used; any exception during the request is printed and yields null.
	 */
	private ResultInfo fetchInfo(String... names) {
		ResultInfo info = null;
		try {
			info = LotteryApi.getLotteryInfo(this.timer.context,
					names[0]);
			return info;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	@Override
	protected final void onFailure() {
	}

	@Override
	protected final void onSuccess(ModelBase model) {
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchInfo((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		ResultInfo info = (ResultInfo) result;
		// The inherited handleResult sees every result, including null, before the timer is
		// updated.
		handleResult(this.timer.context, info);
		if ((info != null) && (info.state == 3)) {
			this.timer.lastInfo = info;
			// Seconds left are resultCode minus resultMessage, with an empty resultCode taken as
			// 0; e.g. "120" and "30" give 90. A non-numeric value throws NumberFormatException
			// here.
			this.timer.remainingSeconds = Integer.parseInt(info.resultCode.length() > 0 ? info.resultCode : "0")
					- Integer.parseInt(info.resultMessage);
			Log.d("FastLotyPeroidInfoUpdata",
					new StringBuilder().append("mMsecTime:")
							.append(this.timer.remainingSeconds).toString());
			if (this.timer.remainingSeconds > 0) {
				Intent downIntent = new Intent(this.timer.downAction);
				// The first tick fires 10 ms from now and repeats every 1000 ms; type 0 is
				// AlarmManager.RTC_WAKEUP.
				long downTriggerAt = System.currentTimeMillis() + 10L;
				long downInterval = 1000L;
				Log.d("peroid_updata",
						"createAlarm " + downIntent.getAction() + " "
								+ this.timer.name + downTriggerAt + " " + downInterval);
				downIntent.putExtra("loty_name", this.timer.name);
				PendingIntent downPendingIntent = PendingIntent
						.getBroadcast(this.timer.context, 0, downIntent, 0);
				AlarmManager downAlarmManager = (AlarmManager) this.timer.context
						.getSystemService("alarm");
				downAlarmManager.setRepeating(0, downTriggerAt, downInterval, downPendingIntent);
				// The delay before the fetch alarm is resultTotal minus resultMessage seconds;
				// e.g. "600" and "30" give 570 s, used as both the first delay and the repeat
				// interval.
				int missSeconds = Integer.parseInt(info.resultTotal)
						- Integer.parseInt(info.resultMessage);
				if (missSeconds > 0) {
					Intent missIntent = new Intent(this.timer.missAction);
					long missTriggerAt = System.currentTimeMillis() + missSeconds * 1000;
					long missInterval = missSeconds * 1000;
					Log.d("peroid_updata",
							"createAlarm " + missIntent.getAction() + " "
									+ this.timer.name + missTriggerAt + " " + missInterval);
					missIntent.putExtra("loty_name", this.timer.name);
					PendingIntent missPendingIntent = PendingIntent
							.getBroadcast(this.timer.context, 0, missIntent,
									0);
					AlarmManager missAlarmManager = (AlarmManager) this.timer.context
							.getSystemService("alarm");
					missAlarmManager.setRepeating(0, missTriggerAt, missInterval,
							missPendingIntent);
				}
				Iterator tickIterator = this.timer.tickListeners.iterator();
				while (tickIterator.hasNext()) {
					Callback callback = (Callback) tickIterator.next();
					callback.onComplete(info);
				}
				// A successful countdown ends any retry cycle and drops the pending 30-second
				// reset.
				this.timer.missState = 0;
				this.timer.handler.removeCallbacks(this.timer.resetTask);
			} else {
				this.timer.lastInfo = null;
				// The first miss enters state 1, refreshes at once and posts resetTask for 30 s
				// later; state 1 keeps refreshing; state 2 resets to 0 and reports null to tick
				// listeners, ending the cycle.
				if (this.timer.missState == 0) {
					this.timer.missState = 1;
					this.timer.refresh();
					this.timer.handler.postDelayed(this.timer.resetTask,
							30000L);
				} else if (this.timer.missState == 1) {
					this.timer.refresh();
				} else if (this.timer.missState == 2) {
					this.timer.missState = 0;
					Iterator resetIterator = this.timer.tickListeners
							.iterator();
					while (resetIterator.hasNext()) {
						Callback callback = (Callback) resetIterator
								.next();
						callback.onComplete(null);
					}
				}
			}
		} else {
			// Failed or non-state-3 results clear the cache and pass the result, possibly null, to
			// tick listeners.
			this.timer.lastInfo = null;
			Iterator iterator = this.timer.tickListeners.iterator();
			while (iterator.hasNext()) {
				Callback callback = (Callback) iterator.next();
				callback.onComplete(info);
			}
		}
	}

	@Override
	protected final void onPreExecute() {
		// onStart is sent only outside a retry cycle, so the repeated refreshes after a miss do
		// not signal a start again.
		if (this.timer.missState == 0) {
			Iterator iterator = this.timer.tickListeners.iterator();
			while (iterator.hasNext())
				((Callback) iterator.next()).onStart();
		}
	}
}
