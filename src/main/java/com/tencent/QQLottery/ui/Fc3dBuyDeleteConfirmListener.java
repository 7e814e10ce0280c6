/*
 * Deletes one 3D bet after the user confirms in the dialog from Fc3dBuyLongClickListener. It
 * removes the bet from AppData.getIssueList() and its row from the owner's ticket container, then
 * recalculates the money.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;
import android.view.View;

import com.tencent.QQLottery.model.BetEntry;
import com.tencent.QQLottery.util.AppData;

/**
 * 删除投注项确认事件监听器。
 */
final class Fc3dBuyDeleteConfirmListener implements
        DialogInterface.OnClickListener {

    final Fc3dBuyLongClickListener owner;

    private final BetEntry item;
    private final View itemView;

    Fc3dBuyDeleteConfirmListener(final Fc3dBuyLongClickListener owner,
            final BetEntry item, final View view) {
        this.owner = owner;
        this.item = item;
        this.itemView = view;
    }

    public final void onClick(final DialogInterface dialog, final int whichButton) {
        AppData.getIssueList().remove(item);
        owner.activity.ticketContainer.removeView(itemView);
        owner.activity.updateMoney();
        // The count is read after removal, so deleting the last row shows the empty view again.
        if (owner.activity.ticketContainer.getChildCount() <= 0) {
            owner.activity.emptyView.setVisibility(View.VISIBLE);
        }
    }

}
