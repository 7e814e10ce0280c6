/*
 * Item click handler for the award list: it looks up the tapped BetInfo in awardAdapter by
 * position and opens its details through MyBettingListActvity.openDetails.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.QQLottery.model.BetInfo;

final class BetListSecondItemClickListener implements AdapterView.OnItemClickListener {

    final MyBettingListActvity activity;

    BetListSecondItemClickListener(MyBettingListActvity mybettinglistactvity) {
        activity = mybettinglistactvity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        BetInfo betcellmodel =
            (BetInfo) activity.awardAdapter.getItem(i);
        MyBettingListActvity.openDetails(activity, betcellmodel);
    }
}
