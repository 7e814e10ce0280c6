/*
 * Deletes one bet line from the shared play list and its row from the buy screen. It shows the
 * empty view when no rows remain, then refreshes the totals.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.model.BetLine;
import com.tencent.QQLottery.util.AppData;

final class Kl10fBuyRemoveListener implements View.OnClickListener {
    final Kl10fBuyActivity activity;
    private final View itemView;
    private final BetLine ticket;

    Kl10fBuyRemoveListener(Kl10fBuyActivity activity, BetLine ticket, View itemView) {
        this.activity = activity;
        this.ticket = ticket;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View v) {
        AppData.getPlayList().remove(this.ticket);
        this.activity.ticketContainer.removeView(this.itemView);
        // The count is checked after the removal, so removing the last row gives 0 and reveals the
        // empty view.
        if (this.activity.ticketContainer.getChildCount() <= 0) {
            this.activity.emptyView.setVisibility(View.VISIBLE);
        }
        this.activity.refreshTotals();
    }
}
