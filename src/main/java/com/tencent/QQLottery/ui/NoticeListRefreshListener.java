/*
 * Click handler that starts a new NoticeListLoadTask, requesting whatever page the activity's page
 * counter currently holds.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class NoticeListRefreshListener
  implements View.OnClickListener
{
  final LotteryNoticeListActivity listActivity;

  NoticeListRefreshListener(LotteryNoticeListActivity paramLotteryNoticeListActivity)
  {
    this.listActivity = paramLotteryNoticeListActivity;
  }

  @Override
  public final void onClick(View paramView) {
    new NoticeListLoadTask(this.listActivity).execute(new Void[0]);
  }
}
