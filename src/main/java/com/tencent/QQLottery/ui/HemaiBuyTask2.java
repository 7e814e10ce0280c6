/*
 * Runs LotteryApi.userLogin off the UI thread, using the activity's accountId and login raw data.
 * dispatchResult then routes the TicketData to onCode or onSuccess. The success path fills the
 * global AppConstants session fields before HemaiBuyTask starts. Every other outcome dismisses the
 * progress dialog and opens the login screen with request code 12.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.model.TicketData;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

/**
 * Fetches session values for the activity's login data; on success stores
 * them and starts {@link HemaiBuyTask}.
 */
final class HemaiBuyTask2 extends NetworkResultTask {

	final HemaiBuyActivity activity;

	HemaiBuyTask2(HemaiBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		TicketData result = null;
		// Any exception is swallowed, so a failed call reaches dispatchResult as null.
		try {
			// new String(byte[]) decodes the raw login bytes with the platform default charset.
			result = LotteryApi.userLogin(activity.activity,
					activity.accountId, new String(activity.loginData.rawData));
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	protected void onPostExecute(Object result) {
		dispatchResult((TicketData) result);
	}

	@Override
	protected void onCode(int result) {
		activity.progressDialog.dismiss();
		Tools.startLoginForResult(activity.activity, 12);
	}

	@Override
	protected void onSuccess(ModelBase result) {
		TicketData res = (TicketData) result;
		// A null ticketIssue counts as success. The ticket fields are then reused to carry the
		// user id, login name and session key.
		if (res.ticketIssue == null) {
			activity.checkLoginFromQQLogin(activity.activity,
					activity.loginData);
			AppConstants.userId = res.ticketNumber;
			AppConstants.loginName = res.ticketName;
			AppConstants.sessionKey = res.ticketDesc;
			AppConstants.loggedIn = true;
			// Started only after loggedIn and sessionKey have been set above.
			new HemaiBuyTask(activity).execute();
		} else {
			activity.progressDialog.dismiss();
			Tools.startLoginForResult(activity.activity, 12);
		}
	}
}
