/*
 * Fetches one lottery's current period info off the UI thread and applies it to the owning
 * PeriodicUpdater. It stores info and remainingMillis, schedules the countdown and miss alarms,
 * and notifies listeners. An already ended period is re-requested at once until a valid one
 * arrives or StateResetTask sets state 2. A null or failed result clears info.
 */
package com.tencent.QQLottery.model;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetRequestTask;

import java.util.Iterator;

public final class InfoLoadTask extends NetRequestTask {
	final PeriodicUpdater owner;

	public InfoLoadTask(PeriodicUpdater owner) {
		this.owner = owner;
	}

	@Override
	protected final Object doInBackground(Object... lotteryNames) {
		// execute must receive a String[], as PeriodicUpdater passes, or this cast fails; only the
		// first name is used.
		return fetchInfo((String[]) lotteryNames);
	}

	private JsonDetail fetchInfo(String... lotteryNames) {
		try {
			return LotteryApi.fetchKpLotteryInfo(owner.context,
					lotteryNames[0]);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onResultReceived(BaseModel result) {
	}

	@Override
	protected final void onPreExecute() {
		if (owner.state != 0) {
			return;
		}
		for (Iterator iterator = owner.listeners.iterator(); iterator.hasNext();) {
			((PeriodListener) iterator.next()).onStart();
		}
	}

	@Override
	protected final void onPostExecute(Object obj) {
		JsonDetail result = (JsonDetail) obj;
		super.handleResult(owner.context, result);
		if (null != result && 3 == result.resultCode) {
			owner.info = result;
			// An empty name counts as end time 0, so the period has ended. Example: name "1800"
			// and code "1750" give 50.
			int endTime = Integer.parseInt((result.name.length() > 0 ? result.name
					: "0"));
			int currentTime = Integer.parseInt(result.code);
			owner.remainingMillis = endTime - currentTime;
			Log.d("FastLotyPeroidInfoUpdata", "mMsecTime:"
					+ owner.remainingMillis);

			// From state 0 it enters state 1, retries and arms resetStateTask for 30000 ms; state
			// 1 retries again; state 2 gives up, returns to 0 and sends listeners null.
			if (owner.remainingMillis <= 0) {
				owner.info = null;
				if (owner.state == 0) {
					owner.state = 1;
					owner.requestInfo();
					owner.handler.postDelayed(owner.resetStateTask, 30000);
				} else if (owner.state == 1) {
					owner.requestInfo();
				} else if (owner.state == 2) {
					owner.state = 0;
					Iterator iterator = owner.listeners.iterator();
					while (iterator.hasNext()) {
						((PeriodListener) iterator.next()).onUpdate(null);
					}
				}
			} else {
				// The first firing comes 10 ms from now, then one every 1000 ms; each one lowers
				// remainingMillis by one in handleAlarm.
				long now = System.currentTimeMillis() + 10;
				long period = 1000;

				Intent intent = new Intent(owner.downTimeAction);
				Log.d("peroid_updata", "createAlarm " + intent.getAction() + " "
						+ owner.lotteryName + now + " " + period);
				intent.putExtra("loty_name", owner.lotteryName);
				PendingIntent pendingIntent = PendingIntent.getBroadcast(
						owner.context, 0, intent, 0);
				AlarmManager am = (AlarmManager) owner.context
						.getSystemService(Context.ALARM_SERVICE);
				am.setRepeating(AlarmManager.RTC_WAKEUP, now, period,
						pendingIntent);

				// The difference is taken as seconds: title "1780" with code "1750" sets an alarm
				// 30000 ms ahead, and a difference of zero or less sets none.
				int missTime = Integer.parseInt(result.title);
				int missDelay = missTime - currentTime;
				if (missDelay > 0) {
					long missStart = System.currentTimeMillis() + missDelay * 1000;
					Intent missIntent = new Intent(owner.missClockAction);
					Log.d("peroid_updata", "createAlarm " + missIntent.getAction()
							+ " " + owner.lotteryName + missStart + " " + missDelay * 1000);
					missIntent.putExtra("loty_name", owner.lotteryName);
					PendingIntent missPendingIntent = PendingIntent.getBroadcast(
							owner.context, 0, missIntent, 0);
					AlarmManager mgr = (AlarmManager) owner.context
							.getSystemService(Context.ALARM_SERVICE);
					mgr.setRepeating(AlarmManager.RTC_WAKEUP, missStart, missDelay * 1000,
							missPendingIntent);
				}

				for (Iterator iterator = owner.listeners.iterator(); iterator
						.hasNext();) {
					((PeriodListener) iterator.next()).onUpdate(result);
				}
				// Success ends any retry cycle and removes the pending reset so it cannot set
				// state 2 later.
				owner.state = 0;
				owner.handler.removeCallbacks(owner.resetStateTask);
			}
		} else {
			owner.info = null;
			for (Iterator iterator = owner.listeners.iterator(); iterator
					.hasNext();) {
				((PeriodListener) iterator.next()).onUpdate(result);
			}
		}
	}

	@Override
	protected final void onRequestFailed() {
	}
}
