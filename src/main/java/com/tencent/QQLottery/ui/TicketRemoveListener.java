package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.model.BetSelection;
import com.tencent.QQLottery.util.AppData;

final class TicketRemoveListener implements View.OnClickListener {
    private final View ticketView;
    final QxcBuyActivity activity;
    private final BetSelection ticket;

    TicketRemoveListener(QxcBuyActivity qxcBuyActivity, BetSelection betSelection, View view) {
        this.activity = qxcBuyActivity;
        this.ticket = betSelection;
        this.ticketView = view;
    }

    @Override
    public final void onClick(View view) {
        AppData.historyList.remove(this.ticket);
        this.activity.betLayout.removeView(this.ticketView);
        this.activity.updateTotal();
        if (this.activity.betLayout.getChildCount() <= 0) {
            this.activity.emptyView.setVisibility(0);
        }
    }
}
