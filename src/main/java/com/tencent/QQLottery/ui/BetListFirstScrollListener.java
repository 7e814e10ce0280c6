/*
 * Loads the next page of the all-bets list when the scroll state changes with the last row in
 * view, but only if pages remain and canLoadMore shows no load is running.
 */
package com.tencent.QQLottery.ui;

import android.widget.AbsListView;

final class BetListFirstScrollListener implements AbsListView.OnScrollListener {
    final MyBettingListActvity activity;

    BetListFirstScrollListener(MyBettingListActvity mybettinglistactvity) {
        activity = mybettinglistactvity;
    }

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i) {
        int j = abslistview.getLastVisiblePosition();
        if (activity.bettingAdapter != null) {
            int k = activity.bettingAdapter.getCount();
            // The last visible position equals count-1 at the final item and count when the footer
            // row is visible. page <= totalPages means pages remain; for example, page 4 with 3
            // total stops loading.
            if ((j == k - 1 || j == k) && activity.page <= activity.totalPages &&
                activity.canLoadMore) {
                activity.footerView.setVisibility(0);
                activity.loadBettingList();
            }
        }
    }
}
