/*
 * Fetches a PeriodTimer's lottery info in the background when its fetch alarm fires; a result is
 * stored as the timer's lastInfo and passed to every fetch listener only when its state is 3.
 */
package com.tencent.QQLottery.model;

import android.os.AsyncTask;

import com.tencent.QQLottery.net.LotteryApi;

import java.util.Iterator;

public final class FetchInfoTask extends AsyncTask {
	final PeriodTimer timer;

	public FetchInfoTask(PeriodTimer timer) {
		this.timer = timer;
	}

	/**
	 * Any exception from the request is printed and turns into a null result.
	 */
	private ResultInfo fetchInfo() {
		ResultInfo info = null;
		try {
			info = LotteryApi.getLotteryInfo(this.timer.context,
					this.timer.name);
			return info;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchInfo();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ResultInfo info = (ResultInfo) result;
		// Null or non-state-3 results are dropped, leaving lastInfo and the listeners untouched.
		if ((info == null) || (info.state != 3))
			return;
		this.timer.lastInfo = info;
		Iterator iterator = this.timer.fetchListeners.iterator();
		while (iterator.hasNext()) {
			ResultListener listener = (ResultListener) iterator
					.next();
			listener.onResult(info);
		}
	}

	@Override
	protected final void onPreExecute() {
		Iterator iterator = this.timer.fetchListeners.iterator();
		while (iterator.hasNext())
			iterator.next();
	}
}
