/*
 * Loads the user's account balances in the background and shows them on MyAccountActivity.
 * onPreExecute shows the loading view and hides the error view. doInBackground calls
 * LotteryApi.getAccountInfo with the stored user id and turns any exception into null.
 * onPostExecute hides the loading view and hands the result to the base class's handleResult.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.AccountInfo;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

final class AccountInfoTask extends NetworkResultTask
{
	final MyAccountActivity activity;

	AccountInfoTask(MyAccountActivity myaccountactivity)
	{
		super();
		this.activity = myaccountactivity;
	}

	private AccountInfo loadAccountInfo()
	{
		try
		{
			AccountInfo accountinfo = LotteryApi.getAccountInfo(activity, AppConstants.userId);
			return accountinfo;
		}
		catch (Exception exception)
		{
			return null;
		}
	}

	protected final void onFailure()
	{
		activity.errorView.setVisibility(0);
	}

	/**
	 * With no issue, the frozen, usable and total amounts are each rounded to cents, and the
	 * account layout is shown. Code -10 takes the session path, but only when no refresh is
	 * pending. Any other code shows the server message as a toast.
	 */
	protected final void onSuccess(ModelBase modelbase)
	{
		AccountInfo accountinfo = (AccountInfo)modelbase;
		if (accountinfo != null && accountinfo.issue == null)
		{
			activity.frozenMoneyView.setText(LotteryUtils.roundToCents(accountinfo.frozenMoney));
			activity.useableMoneyView.setText(LotteryUtils.roundToCents(accountinfo.useableMoney));
			activity.accountTotalView.setText(LotteryUtils.roundToCents(accountinfo.accountTotal));
			activity.accountInfoLayout.setVisibility(0);
			return;
		}
		if (accountinfo.issue != null)
		{
			if (accountinfo.issue.issueId.equals("-10"))
			{
				if (!activity.refreshPending)
				{
					if (!activity.autoLogin(activity.activity))
						Tools.showToast(activity.activity, activity.errorCode);
					MyAccountActivity.onSessionExpired(activity);
				}
			} else
			{
				Tools.showToast(activity.activity, accountinfo.issue.issueName);
			}
		} else
		{
			activity.errorView.setVisibility(0);
		}
	}

	protected final Object doInBackground(Object aobj[])
	{
		return loadAccountInfo();
	}

	protected final void onPostExecute(Object obj)
	{
		AccountInfo accountinfo = (AccountInfo)obj;
		activity.loadingView.setVisibility(8);
		handleResult(activity.activity, accountinfo);
	}

	protected final void onPreExecute()
	{
		activity.loadingView.setVisibility(0);
		activity.errorView.setVisibility(8);
	}
}
