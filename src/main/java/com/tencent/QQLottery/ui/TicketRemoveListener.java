/*
 * Removes one bet from the shared history list and its row from the ticket container of
 * QxcBuyActivity, then recomputes the total and shows the empty view once no rows remain.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.model.BallGroupDxs;
import com.tencent.QQLottery.util.AppData;

final class TicketRemoveListener implements View.OnClickListener {
    private final View ticketView;
    final QxcBuyActivity activity;
    private final BallGroupDxs ticket;

    TicketRemoveListener(QxcBuyActivity qxcBuyActivity, BallGroupDxs betSelection, View view) {
        this.activity = qxcBuyActivity;
        this.ticket = betSelection;
        this.ticketView = view;
    }

    @Override
    public final void onClick(View view) {
        // Removes the first list element equal to the ticket this listener was built with.
        AppData.historyList.remove(this.ticket);
        this.activity.ticketContainer.removeView(this.ticketView);
        this.activity.updateTotal();
        // The container's row count, not the list size, decides when the empty placeholder
        // appears.
        if (this.activity.ticketContainer.getChildCount() <= 0) {
            this.activity.emptyView.setVisibility(0);
        }
    }
}
