package com.tencent.QQLottery.ui;

import android.content.Context;
import android.view.View;

import com.tencent.QQLottery.model.AccountInfo;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

/**
 * 获取用户账户信息任务
 * 
 */
final class BalanceTask extends NetworkResultTask {
	final Jk3Activity activity;

	private BalanceTask(Jk3Activity activity) {
		this.activity = activity;
	}

	BalanceTask(Jk3Activity activity, byte b) {
		this(activity);
	}

	/**
	 * Returns null on any exception.
	 */
	private AccountInfo fetchBalance() {
		try {			
			return LotteryApi
					.getAccountInfo((Context) activity.activity2, AppConstants.userId);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onFailure() {		
	}

	@Override
	protected void onSuccess(ModelBase result) {
		AccountInfo info = (AccountInfo) result;
		// On success the balance is rounded to cents, and an empty balance counts as 0. The user
		// info row is shown, and the token and balance are copied into AppConstants. needRecharge
		// is set to true on every successful fetch.
		if (info != null && info.error == null) {
			activity.needRecharge = true;
			activity.userBalance = Tools.isNotEmpty(info.balance) ? Double.parseDouble(LotteryUtils
					.roundToCents(info.balance)) : 0;
			activity.userInfoLl.setVisibility(View.VISIBLE);
			activity.balanceText.setText(LotteryUtils.roundToCents(info.balance));
			AppConstants.userToken = info.token;
			AppConstants.userBalance = String.valueOf(activity.userBalance);
		} else {
			// An error code of "-10" resets the globals.
			if (info.error.issueId.equalsIgnoreCase("-10")) {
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
		AccountInfo info = (AccountInfo) result;
		handleResult(activity.activity2, info);
	}
}
