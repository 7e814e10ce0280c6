/*
 * Fetches the logged-in user's account details off the main thread and shows the balance in
 * Jk3Activity. doInBackground calls the API with AppConstants.userId and turns any exception into
 * a null result. onPostExecute passes that result, possibly null, to the inherited handleResult
 * along with the activity. onResultReceived updates the balance views and onRequestFailed does
 * nothing.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.view.View;

import com.tencent.QQLottery.model.AccountDetails;
import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

/**
 * 获取用户账户信息任务
 * 
 */
final class BalanceTask extends NetRequestTask {
	final Jk3Activity activity;

	private BalanceTask(Jk3Activity activity) {
		this.activity = activity;
	}

	/**
	 * The byte parameter is ignored; it only marks this constructor as the package-visible one.
	 */
	BalanceTask(Jk3Activity activity, byte b) {
		this(activity);
	}

	private AccountDetails fetchBalance() {
		try {			
			return LotteryApi
					.fetchAccountDetails((Context) activity.activity2, AppConstants.userId);
		} catch (Exception e) {
			// Any exception, from the network or from parsing, becomes null and is not propagated.
			return null;
		}
	}

	@Override
	protected void onRequestFailed() {		
	}

	@Override
	protected void onResultReceived(BaseModel result) {
		AccountDetails info = (AccountDetails) result;
		// On success the balance is rounded to cents, and an empty balance counts as 0. The user
		// info row is shown, and the balance is copied into Constants.cachedOrder. needRecharge
		// is set to true on every successful fetch.
		if (info != null && info.error == null) {
			activity.needRecharge = true;
			activity.userBalance = Tools.isNotEmpty(info.money) ? Double.parseDouble(LotteryUtils
					.roundToCents(info.money)) : 0;
			activity.userInfoLl.setVisibility(View.VISIBLE);
			activity.userBalanceTv.setText(LotteryUtils.roundToCents(info.money));
			Constants.cachedOrder = String.valueOf(activity.userBalance);
		} else {
			// An error named "-10", compared without regard to case, clears global state through
			// LotteryUtils.resetGlobals. Any other error is left without action.
			if (info.error.name.equalsIgnoreCase("-10")) {
				LotteryUtils.resetGlobals();
			}
		}		
	}

	@Override
	protected Object doInBackground(Object... args) {
		return fetchBalance();
	}

	@Override
	protected void onPostExecute(Object result) {
		AccountDetails info = (AccountDetails) result;
		handleResult(activity.activity2, info);
	}
}
