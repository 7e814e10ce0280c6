/*
 * Removes one bet row. Each instance holds the bet and the row view it was built for and drops
 * both, then shows the empty view when no row remains and recomputes the money.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.model.BetEntry;
import com.tencent.QQLottery.util.AppData;

final class RowClickListener implements View.OnClickListener {
    final Fc3dBuyActivity activity;
    private final BetEntry tempBet;
    private final View tempView;
    RowClickListener(Fc3dBuyActivity fc3dBuyActivity, BetEntry bet, View view) {
        this.activity = fc3dBuyActivity;
        this.tempBet = bet;
        this.tempView = view;
    }

    @Override
    public final void onClick(View v) {
        AppData.getIssueList().remove(tempBet);
        activity.ticketContainer.removeView(tempView);
        if (activity.ticketContainer.getChildCount() <= 0)
            activity.emptyView.setVisibility(View.VISIBLE);
        activity.updateMoney();
    }
}
