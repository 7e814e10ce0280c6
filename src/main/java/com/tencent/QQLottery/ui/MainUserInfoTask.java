/*
 * Refreshes the account details shown by MyLotteryMainActivity without changing any layout
 * visibility. It fetches the same data as MainRefreshTask and does nothing in onPreExecute or
 * onRequestFailed. On success it caches and shows the points, balance and user name. On error -10
 * it shows the message, starts login with request code 104 and sets Constants.loggedIn. Other
 * errors get no handling.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.AccountDetails;
import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

final class MainUserInfoTask extends NetRequestTask
{
  final MyLotteryMainActivity activity;

  private MainUserInfoTask(MyLotteryMainActivity activity)
  {
    this.activity = activity;
  }

  MainUserInfoTask(MyLotteryMainActivity activity, byte unused)
  {
    this(activity);
  }

  private AccountDetails fetchUserInfo()
  {
    AccountDetails details = null;
		try{
    details = LotteryApi.fetchAccountDetails(this.activity.context, Constants.userId);
    return details;
	}catch(Exception e){
		// A failed request returns null.
		return null;
	    }
  }

  protected final void onRequestFailed()
  {
  }

  protected final void onResultReceived(BaseModel model)
  {
    AccountDetails details = (AccountDetails)model;
    // Unlike MainRefreshTask, success leaves buySuccessFlag and loggedIn as they are.
    if ((details != null) && (details.error == null))
    {
      Constants.cachedIssue = details.points;
      Constants.cachedOrder = LotteryUtil.formatDecimal2(details.money);
      activity.userNameView.setText(this.activity.context.getString(R.string.my_username, Constants.account));
      activity.moneyView.setText(LotteryUtil.formatDecimal2(Constants.cachedOrder));
      activity.pointsView.setText(this.activity.context.getString(R.string.my_jifen, Constants.cachedIssue));
    }
    else if (details.error.name.equals("-10"))
    {
      CommonUtil.showToast(activity.context, details.error.code);
      CommonUtil.startLoginForResult(this.activity.activity, 104);
      // MainRefreshTask clears this flag again on its next successful refresh.
      Constants.loggedIn = true;
    }
  }

  protected final Object doInBackground(Object[] params)
  {
    return fetchUserInfo();
  }

  protected final void onPostExecute(Object result)
  {
    AccountDetails details = (AccountDetails)result;
    handleResult(this.activity.context, details);
  }

  protected final void onPreExecute()
  {
  }
}
