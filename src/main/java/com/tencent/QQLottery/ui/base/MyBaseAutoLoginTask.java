/*
 * Finishes an auto-login by sending the stored account and the signature from loginRequest.g to
 * LotteryApi.userLogin, then records the session. On success it updates the account's last login
 * time and password in the database, copies user id, account and session key into both
 * AppConstants and Constants, and calls onAutoLoginDone. Failures hide loadingView and show a
 * toast.
 */
package com.tencent.QQLottery.ui.base;

import android.content.ContentValues;
import android.view.View;

import com.tencent.QQLottery.db.UserDao;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.model.TicketData;
import com.tencent.QQLottery.model.UserInfo;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.Tools;

final class MyBaseAutoLoginTask extends NetworkResultTask {
	final MyBaseActivity activity;

	MyBaseAutoLoginTask(MyBaseActivity activity) {
		this.activity = activity;
	}
	
	private TicketData loadAccount() {
		TicketData user = null;
		// Any exception is swallowed, so a failed call yields null.
		try {
			user = LotteryApi.userLogin(activity.activity, activity.userAccount,
					new String(activity.loginRequest.g));
		} catch (Exception e) {}
		return user;
	}

	@Override
	protected final void onFailure() {
		activity.loadingView.setVisibility(View.GONE);
		Tools.showToast(activity.activity, activity.signInRequestCode);
	}

	@Override
	protected final void onSuccess(ModelBase result) {
		TicketData user = (TicketData) result;
		// A null ticketIssue is the success case; any issue takes the failure branch below.
		if (user.ticketIssue == null) {
			// Stores the login time and password of the account
			long nowTime = System.currentTimeMillis();
			UserInfo account = UserDao.findUserByName(activity.activity, activity.userAccount);
			ContentValues values = new ContentValues();
			values.put("lastLoginDate", Long.valueOf(nowTime));
			// Saves the password that autoLogin copied into loginRequest.d.
			values.put("pwd", activity.loginRequest.d);
			// The account for userAccount must already be stored, since its id selects the
			// row to update.
			UserDao.updateUser(activity.activity, values, account.id);
			AppConstants.userId = user.ticketNumber;
			AppConstants.sessionAccount = user.ticketName;
			AppConstants.sessionKey = user.ticketDesc;
			// Constants is kept in step with AppConstants, so code reading either one sees the
			// same session.
			Constants.userId = AppConstants.userId;
			Constants.account = AppConstants.sessionAccount;
			Constants.token = AppConstants.sessionKey;
			AppConstants.flagZ = true;
			activity.onAutoLoginDone();
		} else {
			activity.loadingView.setVisibility(View.GONE);
			Tools.showToast(activity.activity, activity.signInRequestCode);
		}
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return loadAccount();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// A null from loadAccount is passed on unchanged.
		dispatchResult((TicketData)result);
	}
}
