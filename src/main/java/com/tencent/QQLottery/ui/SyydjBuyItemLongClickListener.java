/*
 * On a long press of a bet row, opens a confirm dialog. Its positive button gives this row's bet
 * and view to SyydjBuyDeleteConfirmListener; its negative button leaves the list as it is.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BetLine;

/**
 * 十一运夺金投注列表项长按事件监听器。
 */
final class SyydjBuyItemLongClickListener implements View.OnLongClickListener {
    final SyydjBuyActivity activity;
    /**
     * The bet and row this listener was built for; they are passed unchanged to the confirm
     * listener, so exactly this pair is removed.
     */
    private final BetLine ticket;
    private final View view;

    SyydjBuyItemLongClickListener(SyydjBuyActivity activity, BetLine ticket, View view) {
        this.activity = activity;
        this.ticket = ticket;
        this.view = view;
    }

    @Override
	public final boolean onLongClick(View v) {
        new AlertDialog.Builder(activity.activity)
                .setTitle(R.string.jczq_delconfirm_title)
                .setMessage(R.string.kp_delitem_con)
                .setPositiveButton(R.string.dialog_confirm,
                        new SyydjBuyDeleteConfirmListener(this, ticket, view))
                .setNegativeButton(R.string.dialog_cancel,
                        new SyydjBuyDeleteCancelListener(this))
                .show();
        // Returning false leaves the long press unconsumed once the dialog has been shown.
        return false;
    }
}
