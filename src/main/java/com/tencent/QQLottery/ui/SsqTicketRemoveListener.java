package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.model.DltBetItem;
import com.tencent.QQLottery.util.AppData;

/**
 * Deletes one bet from both AppData.selectedBets and the ticket list layout, then updates the
 * displayed cost. When the layout is left with no rows, the no-tips layout's visibility is
 * changed.
 */
final class SsqTicketRemoveListener implements View.OnClickListener {
    final SsqBuyActivity activity;
    private final DltBetItem ticket;
    private final View ticketView;

    SsqTicketRemoveListener(SsqBuyActivity ssqBuyActivity, DltBetItem lotteryTicket2, View view) {
        this.activity = ssqBuyActivity;
        this.ticket = lotteryTicket2;
        this.ticketView = view;
    }

    @Override
    public final void onClick(View view) {
        // Removal matches by equals, so a bet already gone from the list leaves it unchanged while
        // the row is still removed.
        AppData.selectedBets.remove(this.ticket);
        this.activity.ticketListLayout.removeView(this.ticketView);
        this.activity.updateMoney();
        if (this.activity.ticketListLayout.getChildCount() <= 0) {
            this.activity.noTipsLayout.setVisibility(0);
        }
    }
}
