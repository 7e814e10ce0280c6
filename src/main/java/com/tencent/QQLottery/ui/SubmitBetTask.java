/*
 * Background task that submits the bet through LotteryApi.buyJclq and returns its Holder, or null
 * if the call throws.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.Holder;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.BuyResultTask;

final class SubmitBetTask extends BuyResultTask {

	final JczqBfBuyActivity activity;

	private SubmitBetTask(JczqBfBuyActivity activity) {
		super(activity);
		this.activity = activity;
	}

	/**
	 * The byte argument is never read; this constructor delegates to the private one.
	 */
	SubmitBetTask(JczqBfBuyActivity activity, byte unused) {
		this(activity);
	}

	/**
	 * params must hold at least ten strings; they are passed on in the order 0, 8, 1, 6, 7, 2, 3,
	 * 9, 4, 5.
	 */
	private Holder requestMatchData(String... params) {
		Holder holder = null;
		try {
			holder = LotteryApi.buyJclq(activity.activity, params[0], params[8], params[1], params[6], params[7], params[2], params[3],
					params[9], params[4], params[5]);
		} catch (Exception e) {
		}
		return holder;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// The strings come in an Object array (execute's varargs), so they are copied into a String[].
		return requestMatchData(java.util.Arrays.copyOf(params, params.length, String[].class));
	}
}
