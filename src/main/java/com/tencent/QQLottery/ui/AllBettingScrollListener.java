/*
 * Asks the owning activity for more all-bets records, showing its shared footer view, once that
 * list has been scrolled to its end.
 */
package com.tencent.QQLottery.ui;

import android.widget.AbsListView;

final class AllBettingScrollListener
  implements AbsListView.OnScrollListener
{
  final MyBettingListActvity owner;

  AllBettingScrollListener(MyBettingListActvity activity)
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
    if (this.owner.allAdapter != null)
    {
      int count = this.owner.allAdapter.getCount();
      // With 20 adapter items, a last visible position of 19 or 20 qualifies. Loading also needs
      // allPage not above pageIndex and canLoadAll set.
      if ((lastVisiblePosition == count - 1) || (lastVisiblePosition == count))
        if ((this.owner.allPage <= this.owner.pageIndex) && (this.owner.canLoadAll))
        {
          this.owner.footerView.setVisibility(0);
          this.owner.loadAllBets();
        }
    }
  }
}
