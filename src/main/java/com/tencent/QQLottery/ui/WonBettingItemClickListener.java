/*
 * Opens the detail screen for a tapped row of the won list by taking the BettingRecord at that
 * position from wonAdapter and passing it to openBettingDetail.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.QQLottery.model.BettingRecord;

final class WonBettingItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MyBettingListActvity owner;

  WonBettingItemClickListener(MyBettingListActvity activity)
  {
    this.owner = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.owner.openBettingDetail((BettingRecord)this.owner.wonAdapter.getItem(position));
  }
}
