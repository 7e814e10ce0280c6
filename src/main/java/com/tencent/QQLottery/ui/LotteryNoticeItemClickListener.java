/*
 * Opens LotteryNoticeDetailsActivity for a tapped draw-notice row, passing that row's
 * LotteryDetail from the list adapter as the "lotyDetails" extra.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.QQLottery.model.LotteryDetail;

final class LotteryNoticeItemClickListener
  implements AdapterView.OnItemClickListener
{
  final LotteryNoticeListActivity listActivity;

  LotteryNoticeItemClickListener(LotteryNoticeListActivity paramLotteryNoticeListActivity)
  {
    this.listActivity = paramLotteryNoticeListActivity;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
    // getRecord reads the adapter's backing list at the clicked position.
    LotteryDetail localLotteryDetail = this.listActivity.adapter.getRecord(paramInt);
    Intent localIntent = new Intent(this.listActivity.context, LotteryNoticeDetailsActivity.class);
    localIntent.putExtra("lotyDetails", localLotteryDetail);
    this.listActivity.context.startActivity(localIntent);
  }
}
