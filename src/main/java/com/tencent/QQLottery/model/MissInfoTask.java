/*
 * Re-fetches the owner's lottery info in the background. On a result with code 3 it stores it as
 * the owner's info and passes it to every registered InfoCallback, while a null or failed result
 * is dropped and info is kept.
 */
package com.tencent.QQLottery.model;

import android.os.AsyncTask;

import com.tencent.QQLottery.net.LotteryApi;

import java.util.Iterator;

public final class MissInfoTask extends AsyncTask {
	final PeriodicUpdater owner;

	public MissInfoTask(PeriodicUpdater owner) {
		this.owner = owner;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return this.fetchMissInfo();
	}

	private JsonDetail fetchMissInfo() {
		try {
			return LotteryApi.fetchKpLotteryInfo(this.owner.context,
					this.owner.lotteryName);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object obj) {
		JsonDetail result = (JsonDetail) obj;
		if (null != result && 3 == result.resultCode) {
			this.owner.info = result;
			// onInfo runs in the loop's update clause, once per callback.
			for (Iterator iterator = this.owner.callbacks.iterator(); iterator
					.hasNext(); ((InfoCallback) iterator.next()).onInfo(result))
				;
		}
	}

	@Override
	protected final void onPreExecute() {
		// 仅遍历回调列表，不做其它处理
		for (Object callback : this.owner.callbacks) {
		}
	}
}
