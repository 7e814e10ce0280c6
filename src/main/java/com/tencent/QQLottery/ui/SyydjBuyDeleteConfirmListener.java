/*
 * Deletes one bet after the user confirms. The bet is removed from the shared cache list and its
 * row from ticketContainer, the totals are refreshed, and emptyView shows once no rows remain.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;
import android.view.View;

import com.tencent.QQLottery.model.BetLine;
import com.tencent.QQLottery.util.AppData;

/**
 * 从投注列表中删除某一注时的确认按钮事件监听器。
 */
final class SyydjBuyDeleteConfirmListener implements DialogInterface.OnClickListener {
	final SyydjBuyItemLongClickListener parent;
	private final BetLine ticket;
    private final View view;

    SyydjBuyDeleteConfirmListener(SyydjBuyItemLongClickListener parent, BetLine ticket,
            View view) {
		this.parent = parent;
        this.ticket = ticket;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	AppData.getCacheListD().remove(ticket);
        parent.activity.ticketContainer.removeView(view);
        parent.activity.refreshTotals();
        // Counting the rows on screen, not the cache list, ties emptyView to what is shown; it
        // turns true when the last row has just been removed.
        if (parent.activity.ticketContainer.getChildCount() <= 0) {
        	parent.activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
