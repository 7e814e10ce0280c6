/*
 * Switches the betting list screen between its all, won and unwon tabs and handles the refresh
 * button. Each tab hides the other two lists, sets the two dividers and records currentTab as 0, 1
 * or 2. It then shows its own list when that list's adapter already holds rows, or hides the list
 * and starts that tab's load.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class BettingTabClickListener
  implements View.OnClickListener
{
  final MyBettingListActvity owner;

  BettingTabClickListener(MyBettingListActvity activity)
  {
    this.owner = activity;
  }

  @Override
  public final void onClick(View view)
  {
    switch (view.getId())
    {
    // Unknown ids return at once; only btn_refresh falls out of the switch to the reload code
    // below.
    default:
      return;
    case R.id.btn_bet_all:
      this.owner.currentTab = 0;
      this.owner.noListTips.setVisibility(8);
      this.owner.wonBettingList.setVisibility(8);
      this.owner.unwonBettingList.setVisibility(8);
      this.owner.dividerLeft.setVisibility(0);
      this.owner.dividerRight.setVisibility(0);
      // A list that already holds rows is reused without a new request, so switching back to a tab
      // keeps its loaded pages.
      if (this.owner.allAdapter.getCount() > 0)
        this.owner.allBettingList.setVisibility(0);
      else
      {
        this.owner.allBettingList.setVisibility(8);
        this.owner.loadAllBets();
      }
      this.owner.selectTab(this.owner.allButton);
      return;
    case R.id.btn_bet_zj:
      this.owner.currentTab = 1;
      this.owner.noListTips.setVisibility(8);
      this.owner.allBettingList.setVisibility(8);
      this.owner.unwonBettingList.setVisibility(8);
      // The won tab hides both dividers, while the unwon tab keeps only the left one.
      this.owner.dividerLeft.setVisibility(8);
      this.owner.dividerRight.setVisibility(8);
      if (this.owner.wonAdapter.getCount() > 0)
        this.owner.wonBettingList.setVisibility(0);
      else
      {
        this.owner.wonBettingList.setVisibility(8);
        this.owner.loadAwardRecords();
      }
      this.owner.selectTab(this.owner.wonButton);
      return;
    case R.id.btn_bet_wkj:
      this.owner.currentTab = 2;
      this.owner.noListTips.setVisibility(8);
      this.owner.allBettingList.setVisibility(8);
      this.owner.wonBettingList.setVisibility(8);
      this.owner.dividerLeft.setVisibility(0);
      this.owner.dividerRight.setVisibility(8);
      if (this.owner.unwonAdapter.getCount() > 0)
        this.owner.unwonBettingList.setVisibility(0);
      else
      {
        this.owner.unwonBettingList.setVisibility(8);
        this.owner.loadNoRecords();
      }
      this.owner.selectTab(this.owner.unwonButton);
      return;
    case R.id.btn_refresh:
    }
    // Refresh reloads the list of the current tab
    if (this.owner.currentTab == 0)
      this.owner.loadAllBets();
    else if (this.owner.currentTab == 1)
      this.owner.loadAwardRecords();
    else if (this.owner.currentTab == 2)
      this.owner.loadNoRecords();
  }
}
