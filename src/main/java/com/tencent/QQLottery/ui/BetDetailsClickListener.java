/*
 * Click handler for the bet details screen: refresh reloads the details in a new
 * BetDetailsLoadTask, and the buy-again button restores the bet's selections and opens the buy
 * screen for the same lottery.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class BetDetailsClickListener implements android.view.View.OnClickListener {
    final MyBettingDetailsActivity activity;

    BetDetailsClickListener(MyBettingDetailsActivity mybettingdetailsactivity) {
        activity = mybettingdetailsactivity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                // Each refresh builds a new task; the byte argument only picks the package-visible
                // constructor.
                new BetDetailsLoadTask(activity, (byte) 0).execute(new Void[0]);
                return;

            case R.id.mybetdetail_jxbet:
                // gameCode and lotteryType are both set by BetDetailsLoadTask.onResultReceived
                // from the most recently loaded details.
                MyBettingDetailsActivity.restoreSelections(activity.gameCode, activity.lotteryType,
                        activity.entry.name);
                MyBettingDetailsActivity.startBuyActivity(activity, activity.lotteryType, activity.entry.name);

            default:
                return;
        }
    }
}
