/*
 * Positive-button handler of the delete-confirmation dialog: it drops one ticket from the shared
 * history and its row from the buy screen, then refreshes the total.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;
import android.view.View;

import com.tencent.QQLottery.model.BallGroupDxs;
import com.tencent.QQLottery.util.AppData;

final class DeleteItemConfirmListener implements DialogInterface.OnClickListener {
    private final BallGroupDxs item;
    private final View itemView;
    final QxcBuyLongClickListener outerListener;

    DeleteItemConfirmListener(QxcBuyLongClickListener qxcBuyLongClickListener, BallGroupDxs ballGroupDxs, View view) {
        this.outerListener = qxcBuyLongClickListener;
        this.item = ballGroupDxs;
        this.itemView = view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Removes the BallGroupDxs captured at long-click time from AppData.historyList. The row
        // view is removed next, so the list and the screen stay matched.
        AppData.historyList.remove(this.item);
        this.outerListener.qxcBuyActivity.ticketContainer.removeView(this.itemView);
        this.outerListener.qxcBuyActivity.updateTotal();
        // Once no rows remain, the empty placeholder becomes visible (0 is View.VISIBLE).
        if (this.outerListener.qxcBuyActivity.ticketContainer.getChildCount() <= 0) {
            this.outerListener.qxcBuyActivity.emptyView.setVisibility(0);
        }
    }
}
