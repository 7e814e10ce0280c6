/*
 * Confirm handler for deleting one ticket. It removes the BetEntry2 from AppData.getChannelList()
 * and its row from ticketContainer, then calls refreshTotals.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;
import android.view.View;

import com.tencent.QQLottery.model.BetEntry2;
import com.tencent.QQLottery.util.AppData;

final class K3BuyDeleteConfirmListener
        implements DialogInterface.OnClickListener
{
    final K3BuyLongClickListener parent;
    private final BetEntry2 ticket;
    private final View itemView;

    K3BuyDeleteConfirmListener(K3BuyLongClickListener paramK3BuyLongClickListener, BetEntry2 paramBetEntry2, View paramView)
    {
        this.parent = paramK3BuyLongClickListener;
        this.ticket = paramBetEntry2;
        this.itemView = paramView;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        AppData.getChannelList().remove(this.ticket);
        this.parent.activity.ticketContainer.removeView(this.itemView);
        // Totals are refreshed only after both the entry and its row are gone.
        this.parent.activity.refreshTotals();
        // emptyView is shown when the last row is removed. It is not hidden here while rows
        // remain.
        if (this.parent.activity.ticketContainer.getChildCount() <= 0)
            this.parent.activity.emptyView.setVisibility(View.VISIBLE);
    }
}
