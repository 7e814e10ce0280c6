/*
 * Places a bet order in the background through LotteryApi.buyJclq, for either JclqBuyActivity or
 * JczqBqSpfBuyActivity. Each constructor sets exactly one of the two activity fields, and
 * doInBackground picks the matching helper from it. Both helpers turn any exception into a null
 * Holder.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.Holder;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.BuyResultTask;

final class BetSubmitTask extends BuyResultTask {
	final JclqBuyActivity buyActivity;

	final JczqBqSpfBuyActivity activity;
	
	BetSubmitTask(JclqBuyActivity a){
		super(a);
		this.buyActivity=a;
		this.activity = null;
	}

	private BetSubmitTask(JczqBqSpfBuyActivity  activity) {
		super(activity);
		this.buyActivity = null;
		this.activity = activity;
	}

	/**
	 * Package-level entry for the JczqBqSpfBuyActivity case; the byte argument is ignored.
	 */
	BetSubmitTask(JczqBqSpfBuyActivity activity, byte unused) {
		this(activity);
	}
	
	private Holder submitBet(String... params){
		Holder result=null;
		try{
			// Arguments go to buyJclq in index order 0, 8, 1, 6, 7, 2, 3, ticketCode, 4, 5. Callers
			// must pass at least nine strings, or the result is null.
			result=LotteryApi.buyJclq(this.buyActivity.activity,
							params[0],
							params[8],
							params[1],
							params[6],
							params[7], 
							params[2], 
							params[3],
							this.buyActivity.ticketCode, 
							params[4], 
							params[5]);
		}catch (Exception e) {
			result=null;
		}
		return result;
	}
	
	private Holder requestMatchData(String... params) {
		Holder holder = null;
		try {
			// Same argument order as submitBet, but the ticket code comes from params[9], so this
			// path needs at least ten strings.
			holder = LotteryApi.buyJclq(activity.activity, params[0], params[8], params[1], params[6], params[7], params[2], params[3],
					params[9], params[4], params[5]);
		} catch (Exception e) {
		}
		return holder;
	}

	@Override
	protected Object doInBackground(Object... params) {
		if (activity != null)
			return requestMatchData((String[]) params);
		return submitBet((String[])params);
	}
}
