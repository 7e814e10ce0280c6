/*
 * Click handler that reruns NoticeDetailsLoadTask with the current details' lotyName and qihao, in
 * the order fetchDetails reads its two arguments.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class NoticeDetailsClickListener
  implements View.OnClickListener
{
  final LotteryNoticeDetailsActivity detailsActivity;

  NoticeDetailsClickListener(LotteryNoticeDetailsActivity paramLotteryNoticeDetailsActivity)
  {
    this.detailsActivity = paramLotteryNoticeDetailsActivity;
  }

  @Override
  public final void onClick(View paramView) {
    new NoticeDetailsLoadTask(this.detailsActivity).execute(new String[] { this.detailsActivity.details.lotyName, this.detailsActivity.details.qihao });
  }
}
