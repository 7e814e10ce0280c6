/*
 * Click handler that starts a new AccountInfoLoadTask for the activity, reloading the balances
 * each time it fires.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class AccountRefreshListener
  implements View.OnClickListener
{
  final MyAccountActivity accountActivity;

  AccountRefreshListener(MyAccountActivity paramMyAccountActivity)
  {
    this.accountActivity = paramMyAccountActivity;
  }

  @Override
  public final void onClick(View paramView) {
    new AccountInfoLoadTask(this.accountActivity).execute(new Void[0]);
  }
}
