/*
 * Redeems an exchange code in the background using the three arguments given to execute, then
 * reacts on the UI thread. onPreExecute relabels and shows the activity's existing progress
 * dialog, and doInBackground calls LotteryApi.exchangeCdk. onPostExecute dismisses the dialog and
 * passes the Issue, or null after any exception, to the inherited handleResult.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class ExchangeTask extends NetworkResultTask {
	final MyExchangeActvity activity;

	private ExchangeTask(MyExchangeActvity exchangeActivity) {
		activity = exchangeActivity;
	}

	ExchangeTask(MyExchangeActvity exchangeActivity, byte marker) {
		this(exchangeActivity);
	}

	/**
	 * Fewer than three arguments raise an index exception inside the try, so the result is null.
	 */
	private Issue exchangeCode(String... args) {
		Issue result;
		try {
			Issue status = LotteryApi.exchangeCdk(this.activity.activity, args[0], args[1], args[2]);
			result = status;
		} catch (Exception e) {
			result = null;
		}
		return result;
	}

	@Override
	protected final void onFailure() {
	}

	@Override
	protected final void onSuccess(ModelBase model) {
		Issue status = (Issue) model;
		// On success, clearInputs runs before the layouts switch back to code entry, and
		// AppConstants.exchangeDone is set.
		if (status.issueId.equalsIgnoreCase("0")) {
			Tools.showToast(this.activity.activity, this.activity.getString(R.string.exchange_suc));
			MyExchangeActvity.clearInputs(this.activity);
			this.activity.duihuanLayout.setVisibility(View.VISIBLE);
			this.activity.smsLayout.setVisibility(View.GONE);
			// flagZ is set to true only on a successful exchange.
			AppConstants.flagZ = true;
		} else if (!status.issueId.equals("-10") && !status.issueId.equals("-9")) {
			Tools.showToast(this.activity.activity, status.issueName);
		} else {
			// mode 2 marks the exchange as the request that met -10 or -9 before autoLogin runs;
			// if autoLogin returns false, the sign-in toast is shown instead.
			this.activity.mode = 2;
			if (this.activity.autoLogin(this.activity.activity)) {
				return;
			}
			Tools.showToast(this.activity.activity, this.activity.signInRequestCode);
		}
	}

	@Override
	protected final Object doInBackground(Object... args) {
		return exchangeCode((String[]) args);
	}

	@Override
	protected final void onPostExecute(Object object) {
		Issue status = (Issue) object;
		this.activity.progressDialog.dismiss();
		handleResult(this.activity.activity, status);
	}

	@Override
	protected final void onPreExecute() {
		this.activity.progressDialog.setMessage(this.activity.activity.getString(R.string.exchange_wait));
		this.activity.progressDialog.show();
	}
}
