/*
 * Confirm handler for deleting one bet line. It removes the BetLine from AppData.getPlayList() and
 * its row from ticketContainer, then calls refreshTotals.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;
import android.view.View;

import com.tencent.QQLottery.model.BetLine;
import com.tencent.QQLottery.util.AppData;

final class Kl10fBuyDeleteConfirmListener
        implements DialogInterface.OnClickListener
{
    final Kl10fBuyLongClickListener parent;
    private final BetLine ticket;
    private final View itemView;

    Kl10fBuyDeleteConfirmListener(Kl10fBuyLongClickListener Kl10fBuyLongClickListener, BetLine paramBallSelection, View paramView)
    {
        this.parent = Kl10fBuyLongClickListener;
        this.ticket = paramBallSelection;
        this.itemView = paramView;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        AppData.getPlayList().remove(this.ticket);
        this.parent.activity.ticketContainer.removeView(this.itemView);
        // Totals are refreshed only after both the line and its row are gone.
        this.parent.activity.refreshTotals();
        // emptyView is shown when the last row is removed. It is not hidden here while rows
        // remain.
        if (this.parent.activity.ticketContainer.getChildCount() <= 0)
            this.parent.activity.emptyView.setVisibility(View.VISIBLE);
    }
}
