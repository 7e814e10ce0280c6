/*
 * Deletes one lotto bet after the user confirms in the dialog from DltBuyLongClickListener. It
 * removes the bet from AppData.recordList and its row from the owner's ticket container, then
 * refreshes the total.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;
import android.view.View;

import com.tencent.QQLottery.model.DltBetItem;
import com.tencent.QQLottery.util.AppData;

/**
 * 删除投注项确认事件监听器。
 */
final class DltBuyDeleteConfirmListener implements
        DialogInterface.OnClickListener {

    final DltBuyLongClickListener owner;

    private final DltBetItem item;
    private final View itemView;

    DltBuyDeleteConfirmListener(final DltBuyLongClickListener owner,
            final DltBetItem item, final View view) {
        this.owner = owner;
        this.item = item;
        this.itemView = view;
    }

    public final void onClick(final DialogInterface dialog, final int whichButton) {
        AppData.recordList.remove(item);
        owner.activity.ticketContainer.removeView(itemView);
        owner.activity.refreshTotal();
        // The count is read after removal, so deleting the last row shows the empty view again.
        if (owner.activity.ticketContainer.getChildCount() <= 0) {
            owner.activity.emptyView.setVisibility(View.VISIBLE);
        }
    }

}
