/*
 * Reloads the logged-in user's account details for MyLotteryMainActivity and switches its layouts
 * to match. onPreExecute shows only the loading layout, and doInBackground asks LotteryApi for the
 * details of Constants.userId. onPostExecute passes the result to handleResult from
 * NetRequestTask. On success the points and formatted balance are cached in Constants and shown
 * with the user name. On an error the message is shown along with the no-response layout.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.AccountDetails;
import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

final class MainRefreshTask extends NetRequestTask
{
  final MyLotteryMainActivity activity;

  private MainRefreshTask(MyLotteryMainActivity activity)
  {
    this.activity = activity;
  }

  MainRefreshTask(MyLotteryMainActivity activity, byte unused)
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
    // Any exception from the request becomes null.
    return null;
    }
  }

  protected final void onRequestFailed()
  {
    this.activity.loadingLayout.setVisibility(View.GONE);
    this.activity.loginedLayout.setVisibility(View.GONE);
    this.activity.notLoginLayout.setVisibility(View.GONE);
    this.activity.noResponseLayout.setVisibility(View.VISIBLE);
  }

  protected final void onResultReceived(BaseModel model)
  {
    AccountDetails details = (AccountDetails)model;
    if ((details != null) && (details.error == null))//request success
    {
      Constants.cachedIssue = details.points;
      // The balance is formatted to two decimals once for the cache and again for display.
      Constants.cachedOrder = LotteryUtil.formatDecimal2(details.money);
      // Clears the success flag set by DrawingTask and by logout in MainClickListener. It also
      // clears loggedIn, which MainUserInfoTask sets on a -10 error.
      Constants.buySuccessFlag = false;
      Constants.loggedIn = false;
      
      activity.userNameView.setText(this.activity.context.getString(R.string.my_username, Constants.account));
      activity.moneyView.setText(LotteryUtil.formatDecimal2(Constants.cachedOrder));
      activity.pointsView.setText(this.activity.context.getString(R.string.my_jifen, Constants.cachedIssue));
      activity.loadingLayout.setVisibility(View.GONE);
      activity.loginedLayout.setVisibility(View.VISIBLE);
      activity.notLoginLayout.setVisibility(View.GONE);
    }
    else{
    	
      if (details.error.name.equals("-10"))
      {
        MyLotteryMainActivity myLotteryMainActivity = this.activity;
        // Example: after the refresh button resets currentIndex to 0, the first -10 error raises
        // it to 1 and the second to 2. Both are below 3, so each starts login with request code
        // 104. The third error raises it to 3 and starts no login.
        myLotteryMainActivity.currentIndex = (1 + myLotteryMainActivity.currentIndex);
        // prompt login at most twice
        if (activity.currentIndex < 3)
        {
          CommonUtil.startLoginForResult(this.activity.activity, 104);
        }
      }
      CommonUtil.showToast(activity.context, details.error.code);
      activity.noResponseLayout.setVisibility(View.VISIBLE);
      activity.loadingLayout.setVisibility(View.GONE);
      activity.loginedLayout.setVisibility(View.GONE);
      activity.notLoginLayout.setVisibility(View.GONE);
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
    this.activity.loadingLayout.setVisibility(View.VISIBLE);
    this.activity.loginedLayout.setVisibility(View.GONE);
    this.activity.notLoginLayout.setVisibility(View.GONE);
    this.activity.noResponseLayout.setVisibility(View.GONE);
  }
}
