/*
 * Fetches the user's account details on a background thread and applies them to the owning
 * BalanceView. doInBackground calls queryBalance, and onPostExecute passes the result to the
 * inherited handleResult. onResultReceived and onRequestFailed are the overrides that react to the
 * outcome. A good result updates the view's text and balance and several shared static fields in
 * Constants. Otherwise the view is hidden, or global state is reset for one error name.
 */
package com.tencent.QQLottery.view;

import android.view.View;

import com.tencent.QQLottery.model.AccountDetails;
import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

final class BalanceTask extends NetRequestTask {

	@Override
	protected final Object doInBackground(Object...params) {
		return queryBalance();
	}
	
	/**
	 * Every exception from the network call becomes a null result, so a thrown error and a missing
	 * result look the same to later steps.
	 */
	private AccountDetails queryBalance() {
		AccountDetails result = null;
		try {
			result = LotteryApi.fetchAccountDetails(balanceView.context, Constants.userId);
		} catch (Exception ex) {
			result = null;
		}
		return result;
	}
	@Override
	protected final void onPostExecute(Object result) {
		AccountDetails details = (AccountDetails)result;
		handleResult(balanceView.context, details);
	}

	@Override
	protected final void onResultReceived(BaseModel model) {
		AccountDetails aDetails = (AccountDetails)model;
		if (aDetails != null && aDetails.error == null) {
			balanceView.balanceLoaded = true;
			balanceView.remainMoneyText.setText(LotteryUtil
					.formatDecimal2(aDetails.money));
			// The same money string is formatted for display and parsed into the numeric balance
			// field.
			balanceView.balance = Double.parseDouble(aDetails.money);
			// Points and the two-decimal money string are copied into shared static fields, and
			// buySuccessFlag is cleared on every successful load.
			Constants.cachedIssue = aDetails.points;
			Constants.cachedOrder = LotteryUtil.formatDecimal2(aDetails.money);
			Constants.buySuccessFlag = false;
		} else {
			// An error whose name equals "-10", ignoring case, resets global state and leaves the
			// view visible.
			if(aDetails.error.name.equalsIgnoreCase("-10")) {
				LotteryUtil.resetGlobalState();
			} else {
				balanceView.setVisibility(View.GONE);
			}
		}
		
	}

	@Override
	protected final void onRequestFailed() {
		balanceView.setVisibility(View.GONE);
	}

	private BalanceTask(BalanceView _balanceView) {
		super();
		balanceView = _balanceView;
	}
	
	/**
	 * The byte argument is ignored; this constructor only forwards to the private one.
	 */
	BalanceTask(BalanceView _balanceView, byte marker) {
		this(_balanceView);
	}

	final BalanceView balanceView;
	
}
