package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.model.LotteryTicket2;
import com.tencent.QQLottery.util.AppData;

final class DltTicketRemoveListener implements View.OnClickListener {
    final DltBuyActivity activity;
    private final LotteryTicket2 ticket;
    private final View ticketView;

    DltTicketRemoveListener(DltBuyActivity dltBuyActivity, LotteryTicket2 lotteryTicket2, View view) {
        this.activity = dltBuyActivity;
        this.ticket = lotteryTicket2;
        this.ticketView = view;
    }

    @Override
    public final void onClick(View view) {
        AppData.recordList.remove(this.ticket);
        this.activity.ticketListLayout.removeView(this.ticketView);
        this.activity.refreshTotal();
        if (this.activity.ticketListLayout.getChildCount() <= 0) {
            this.activity.noTipsLayout.setVisibility(0);
        }
    }
}
