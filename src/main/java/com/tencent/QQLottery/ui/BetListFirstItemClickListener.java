/*
 * Item click handler for the all-bets list: it looks up the tapped BetInfo in bettingAdapter by
 * position and opens its details through MyBettingListActvity.openDetails.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.QQLottery.model.BetInfo;

final class BetListFirstItemClickListener implements AdapterView.OnItemClickListener {

    final MyBettingListActvity activity;

    BetListFirstItemClickListener(MyBettingListActvity mybettinglistactvity) {
        activity = mybettinglistactvity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        BetInfo betcellmodel =
            (BetInfo) activity.bettingAdapter.getItem(i);
        MyBettingListActvity.openDetails(activity, betcellmodel);
    }
}
