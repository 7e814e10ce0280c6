/*
 * Requests an SMS verification code in the background with LotteryApi.getVfcode and the first
 * argument. onPreExecute relabels and shows the activity's existing progress dialog. onPostExecute
 * dismisses it and passes the Issue, or null after any exception, to the inherited dispatchResult
 * rather than handleResult. The task overrides onCode and onSuccess but not onFailure.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.Tools;

final class SmsCodeTask extends NetworkResultTask {
	final MyExchangeActvity activity;

	private SmsCodeTask(MyExchangeActvity exchangeActivity) {
		activity = exchangeActivity;
	}

	SmsCodeTask(MyExchangeActvity exchangeActivity, byte marker) {
		this(exchangeActivity);
	}

	private Issue requestSmsCode(String... args) {
		Issue result;
		try {
			Issue status = LotteryApi.getVfcode(this.activity.activity, args[0]);
			result = status;
		} catch (Exception e) {
			result = null;
		}
		return result;
	}

	@Override
	protected final void onCode(int code) {
		// Code 1 also calls resetCountdown before asking the user to check network settings. Other
		// codes only ask to retry later.
		if (code == 1) {
			MyExchangeActvity.resetCountdown(this.activity);
			Tools.showToast(this.activity.activity, "网络不通畅，请检查网络设置");
		} else {
			Tools.showToast(this.activity.activity, "网络不通畅，请稍后重试");
		}
	}

	@Override
	protected final void onSuccess(ModelBase model) {
		Issue status = (Issue) model;
		// Any issueId other than "0" shows the server's issueName; unlike the other exchange
		// tasks, there is no -10/-9 auto-login branch.
		if (status.issueId.equalsIgnoreCase("0")) {
			Tools.showToast(this.activity.activity, this.activity.getString(R.string.smscode_suc));
		} else {
			Tools.showToast(this.activity.activity, status.issueName);
		}
	}

	@Override
	protected final Object doInBackground(Object... args) {
		return requestSmsCode((String[]) args);
	}

	@Override
	protected final void onPostExecute(Object object) {
		Issue status = (Issue) object;
		this.activity.progressDialog.dismiss();
		dispatchResult(status);
	}

	@Override
	protected final void onPreExecute() {
		// Assumes activity.progressDialog already exists; this task only changes its message.
		this.activity.progressDialog.setMessage(this.activity.activity.getString(R.string.sms_code));
		this.activity.progressDialog.show();
	}
}
