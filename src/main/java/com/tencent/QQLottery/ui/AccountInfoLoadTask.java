/*
 * Fetches the account balances for Constants.userId through LotteryApi.fetchAccountDetails and
 * shows frozen, usable and total money on MyAccountActivity. The fetch runs in doInBackground and
 * yields null on any exception. onPreExecute and onPostExecute show and hide the loading layout
 * around it. onResultReceived either fills the three money views or handles the error. For "-10"
 * it starts login, but only while needRefresh is false.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;

import com.tencent.QQLottery.model.AccountDetails;
import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

final class AccountInfoLoadTask extends NetRequestTask
{
  final MyAccountActivity accountActivity;

  AccountInfoLoadTask(MyAccountActivity paramMyAccountActivity)
  {
    this.accountActivity = paramMyAccountActivity;
  }

  /**
   * Any exception from the fetch is turned into a null result.
   */
  private AccountDetails fetchAccountInfo()
  {
    AccountDetails localAccountDetails = null;
    try
    {
      String str = Constants.userId;
      localAccountDetails = LotteryApi.fetchAccountDetails(this.accountActivity, str);
    }
    catch (Exception localException)
    {
      localAccountDetails = null;
    }
    return localAccountDetails;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return fetchAccountInfo();
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    AccountDetails localAccountDetails = (AccountDetails)paramObject;
    this.accountActivity.loadingLayout.setVisibility(8);
    super.handleResult(this.accountActivity.context, localAccountDetails);
  }

  @Override
  protected final void onPreExecute()
  {
    // Unlike the transaction-list task, this shows the loading layout on every run.
    this.accountActivity.loadingLayout.setVisibility(0);
    this.accountActivity.noResponseLayout.setVisibility(8);
  }

  @Override
  protected final void onRequestFailed()
  {
    this.accountActivity.noResponseLayout.setVisibility(0);
  }

  @Override
  protected final void onResultReceived(BaseModel paramBaseModel)
  {
    AccountDetails localAccountDetails = (AccountDetails)paramBaseModel;
    if ((localAccountDetails != null) && (localAccountDetails.error == null))
    {
      // Each amount is passed through LotteryUtil.formatDecimal2 before display, and the account
      // layout is shown only on this success path.
      this.accountActivity.frozenMoneyView.setText(LotteryUtil.formatDecimal2(localAccountDetails.frozenMoney));
      this.accountActivity.useableMoneyView.setText(LotteryUtil.formatDecimal2(localAccountDetails.useableMoney));
      this.accountActivity.accountTotalView.setText(LotteryUtil.formatDecimal2(localAccountDetails.accountTotal));
      this.accountActivity.accountLayout.setVisibility(0);
    }
    else if (localAccountDetails.error != null)
    {
      String str = localAccountDetails.error.name;
      // error.name holds the server code compared with "-10"; error.code holds the message that is
      // toasted.
      if (str.equals("-10"))
      {
        if (!this.accountActivity.needRefresh)
        {
          Context localContext = this.accountActivity.context;
          String str2 = localAccountDetails.error.code;
          CommonUtil.showToast(localContext, str2);
          CommonUtil.startLoginForResult(this.accountActivity.activity, 1000);
          MyAccountActivity.setNeedRefresh(this.accountActivity);
        }
      }
      else
      {
        Context localContext = this.accountActivity.context;
        String str1 = localAccountDetails.error.code;
        CommonUtil.showToast(localContext, str1);
      }
    }
    else
    {
      this.accountActivity.noResponseLayout.setVisibility(0);
    }
  }
}
