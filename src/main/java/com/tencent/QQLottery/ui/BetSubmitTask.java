package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.Holder;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.BuyResultTask;

final class BetSubmitTask extends BuyResultTask {
	final JclqBuyActivity buyActivity;
	
	BetSubmitTask(JclqBuyActivity a){
		super(a);
		this.buyActivity=a;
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
	
	@Override
	protected Object doInBackground(Object... params) {
		return submitBet((String[])params);
	}
}
