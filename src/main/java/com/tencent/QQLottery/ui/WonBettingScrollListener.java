/*
 * Asks the owning activity for more won records, showing the shared footer view, once that list
 * has been scrolled to its end.
 */
package com.tencent.QQLottery.ui;

import android.widget.AbsListView;

final class WonBettingScrollListener
  implements AbsListView.OnScrollListener
{
  final MyBettingListActvity owner;

  WonBettingScrollListener(MyBettingListActvity activity)
  {
    this.owner = activity;
  }

  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
  }

  // Loads the next page when the end of the list is reached
  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
    int lastVisiblePosition = view.getLastVisiblePosition();
    if (this.owner.wonAdapter != null)
    {
      int count = this.owner.wonAdapter.getCount();
      // With 10 adapter items, a last visible position of 9 or 10 qualifies. Loading also needs
      // awardPage not above pageSlot and canLoadWon set, and the check runs on every scroll-state
      // change.
      if ((lastVisiblePosition == count - 1) || (lastVisiblePosition == count))
        if ((this.owner.awardPage <= this.owner.pageSlot) && (this.owner.canLoadWon))
        {
          this.owner.footerView.setVisibility(0);
          this.owner.loadAwardRecords();
        }
    }
  }
}
