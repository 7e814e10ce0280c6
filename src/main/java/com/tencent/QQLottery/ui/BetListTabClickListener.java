/*
 * Switches MyBettingListActvity between the all-bets list and the award list, and handles the
 * refresh button. showingAll records the selected tab; the load tasks check it before making their
 * list visible. A tab whose adapter already has items is shown at once, while an empty tab stays
 * hidden and its first page is requested.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class BetListTabClickListener implements android.view.View.OnClickListener {
    final MyBettingListActvity activity;

    BetListTabClickListener(MyBettingListActvity mybettinglistactvity) {
        activity = mybettinglistactvity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bet_all:
                activity.showingAll = true;
                // The empty-list tip is hidden on every switch because it may still show the other
                // tab's message.
                activity.noListTips.setVisibility(8);
                activity.awardList.setVisibility(8);
                if (activity.bettingAdapter.getCount() > 0)
                    activity.bettingList.setVisibility(0);
                else {
                    activity.bettingList.setVisibility(8);
                    activity.loadBettingList();
                }
                MyBettingListActvity.selectTab(activity, activity.allButton);
                break;
            case R.id.btn_bet_zj:
                activity.showingAll = false;
                activity.noListTips.setVisibility(8);
                activity.bettingList.setVisibility(8);
                if (activity.awardAdapter.getCount() > 0)
                    activity.awardList.setVisibility(0);
                else {
                    activity.awardList.setVisibility(8);
                    activity.loadAwardList();
                }
                MyBettingListActvity.selectTab(activity, activity.winButton);
                break;
            case R.id.btn_refresh:
                // Refresh reloads the all-bets list whichever tab is selected.
                activity.loadBettingList();
                break;
        }
    }
}
