/*
 * Deletes one bet after the user confirms. The bet is removed from the shared selectedBets list
 * and its row from ticketListLayout, the money total is recomputed, and the empty hint shows once
 * no rows remain.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;
import android.view.View;

import com.tencent.QQLottery.model.DltBetItem;
import com.tencent.QQLottery.util.AppData;

/**
 * 从投注列表中删除某一注时的确认按钮事件监听器。
 */
final class SsqBuyDeleteConfirmListener implements DialogInterface.OnClickListener {
	final SsqBuyItemLongClickListener parent;
	private final DltBetItem ticket;
    private final View view;

    SsqBuyDeleteConfirmListener(SsqBuyItemLongClickListener parent, DltBetItem ticket,
            View view) {
		this.parent = parent;
        this.ticket = ticket;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppData.selectedBets.remove(ticket);
        parent.activity.ticketListLayout.removeView(view);
        parent.activity.updateMoney();
        // Counting the rows on screen, not selectedBets, makes the hint follow what the user sees;
        // it turns true when the last row has just been removed.
        if (parent.activity.ticketListLayout.getChildCount() <= 0) {
        	parent.activity.noTipsLayout.setVisibility(View.VISIBLE);
        }
    }
}
