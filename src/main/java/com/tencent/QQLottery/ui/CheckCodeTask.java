/*
 * Checks an exchange code in the background and, if the server accepts it, switches
 * MyExchangeActvity from code entry to SMS verification. onPreExecute shows a progress dialog, and
 * doInBackground calls LotteryApi.checkCdk with the first argument. onPostExecute dismisses the
 * dialog and passes the Tag, or null after any exception, to the inherited handleResult.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.model.Tag;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

final class CheckCodeTask extends NetworkResultTask {
	final MyExchangeActvity activity;

	private CheckCodeTask(MyExchangeActvity exchangeActivity) {
		activity = exchangeActivity;
	}

	CheckCodeTask(MyExchangeActvity exchangeActivity, byte marker) {
		this(exchangeActivity);
	}

	private Tag checkCode(String... args) {
		Tag result;
		try {
			Tag tag = LotteryApi.checkCdk(this.activity.activity, args[0]);
			result = tag;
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
		Tag tag = (Tag) model;
		if (tag.tagIssue.issueId.equalsIgnoreCase("0")) {
			this.activity.duihuanLayout.setVisibility(View.GONE);
			this.activity.smsLayout.setVisibility(View.VISIBLE);
			this.activity.telNumberInput.setText(tag.tagName);
			this.activity.smsCodeInput.setText("");
			// A non-empty tagName locks the phone field to the number the server returned; an
			// empty one leaves the field editable for the user.
			if (tag.tagName.length() > 0) {
				this.activity.telNumberInput.setEnabled(false);
			} else {
				this.activity.telNumberInput.setEnabled(true);
			}
		} else if (!tag.tagIssue.issueId.equals("-10") && !tag.tagIssue.issueId.equals("-9")) {
			Tools.showToast(this.activity.activity, tag.tagIssue.issueName);
		} else {
			// mode 1 marks the code check as the request that met -10 or -9; ExchangeTask uses 2
			// and HistoryTask 3.
			this.activity.mode = 1;
			if (this.activity.autoLogin(this.activity.activity)) {
				return;
			}
			Tools.showToast(this.activity.activity, this.activity.signInRequestCode);
		}
	}

	@Override
	protected final Object doInBackground(Object... args) {
		return checkCode((String[]) args);
	}

	@Override
	protected final void onPostExecute(Object object) {
		Tag tag = (Tag) object;
		this.activity.progressDialog.dismiss();
		handleResult(this.activity.activity, tag);
	}

	@Override
	protected final void onPreExecute() {
		// Creates a new dialog and stores it on the activity, where ExchangeTask and SmsCodeTask
		// also show it.
		this.activity.progressDialog = LotteryUtils.showProgressDialog((Context) this.activity.activity,
				this.activity.activity.getString(R.string.check_duihuanma));
		this.activity.progressDialog.show();
	}
}
