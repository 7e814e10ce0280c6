/*
 * Deletes one ticket from both the shared AppData.recordList and the on-screen container, then
 * recomputes the total. Only when the container has no rows left does the empty view's visibility
 * change.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.model.DltBetItem;
import com.tencent.QQLottery.util.AppData;

final class DltTicketRemoveListener implements View.OnClickListener {
    final DltBuyActivity activity;
    private final DltBetItem ticket;
    private final View ticketView;

    DltTicketRemoveListener(DltBuyActivity dltBuyActivity, DltBetItem lotteryTicket2, View view) {
        this.activity = dltBuyActivity;
        this.ticket = lotteryTicket2;
        this.ticketView = view;
    }

    @Override
    public final void onClick(View view) {
        // List removal matches by equals. If the ticket is no longer in the list, the list is left
        // unchanged but the row is still removed.
        AppData.recordList.remove(this.ticket);
        this.activity.ticketContainer.removeView(this.ticketView);
        this.activity.refreshTotal();
        if (this.activity.ticketContainer.getChildCount() <= 0) {
            this.activity.emptyView.setVisibility(0);
        }
    }
}
