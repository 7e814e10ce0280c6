/*
 * Loads the next award page when the scroll state changes with the last row in view, but only if
 * pages remain and canLoadAwards shows no load is running.
 */
package com.tencent.QQLottery.ui;

import android.widget.AbsListView;

final class BetListSecondScrollListener implements AbsListView.OnScrollListener {
    final MyBettingListActvity activity;

    BetListSecondScrollListener(MyBettingListActvity mybettinglistactvity) {
        activity = mybettinglistactvity;
    }

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i) {
        int j = abslistview.getLastVisiblePosition();
        if (activity.awardAdapter != null) {
            int k = activity.awardAdapter.getCount();
            // The last visible position equals count-1 at the final item and count when the footer
            // row is visible. awardPage <= awardTotalPages means pages remain.
            if ((j == k - 1 || j == k) && activity.awardPage <= activity.awardTotalPages &&
                activity.canLoadAwards) {
                activity.awardFooterView.setVisibility(0);
                activity.loadAwardList();
            }
        }
    }
}
