/*
 * Fetches the current user's account info and passes it to the inherited handleResult through
 * showResult; subclasses can override showResult and onPreExecute. A good result reaches the
 * activity's showResult and refreshAnimation. A "-10" error tries automatic login and then opens
 * the login screen, and other errors are ignored.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.AccountInfo;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

class LotteryLoader extends NetworkResultTask {

	final MyLotteryMainActivity activity;

	LotteryLoader(MyLotteryMainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Subclasses override this to add their own work after the result is handed over.
	 */
	protected void showResult(AccountInfo result) {
		handleResult(activity.activity, result);
	}

	@Override
	protected final void onSuccess(ModelBase resultItem) {
		AccountInfo result = (AccountInfo) resultItem;
		if (result != null && result.error == null) {
			activity.showResult(result);
			activity.refreshAnimation();
		} else {
			if (result.error.issueId.equals("-10")) {
				if(!activity.autoLogin(activity.activity)){
				Tools.startLoginForResult(activity.activity,
						activity.errorCode);
				}
			} 
		}
	}

	@Override
	protected final void onFailure() {

	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return fetchLottery();
	}

	private AccountInfo fetchLottery() {
		// Starts as null, so an exception from getAccountInfo returns null.
		AccountInfo result = null;
		try {
			result = LotteryApi.getAccountInfo(activity.activity,
					AppConstants.userId);
		} catch (Exception e) {

		}

		return result;
	}

	@Override
	protected void onPostExecute(Object obj) {
		AccountInfo result = (AccountInfo) obj;
		showResult(result);
	}

}
