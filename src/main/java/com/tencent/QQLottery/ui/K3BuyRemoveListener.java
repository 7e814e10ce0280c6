/*
 * Deletes one ticket from the shared channel list and its row from the buy screen. It shows the
 * empty view when no rows remain, then refreshes the totals.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.model.Tag;
import com.tencent.QQLottery.util.AppData;

final class K3BuyRemoveListener implements View.OnClickListener {
    final K3BuyActivity activity;
    private final View itemView;
    private final Tag ticket;

    K3BuyRemoveListener(K3BuyActivity activity, Tag ticket, View itemView) {
        this.activity = activity;
        this.ticket = ticket;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View v) {
        AppData.getChannelList().remove(this.ticket);
        this.activity.ticketContainer.removeView(this.itemView);
        // The count is checked after the removal, so removing the last row gives 0 and reveals the
        // empty view.
        if (this.activity.ticketContainer.getChildCount() <= 0) {
            this.activity.emptyView.setVisibility(View.VISIBLE);
        }
        this.activity.refreshTotals();
    }
}
