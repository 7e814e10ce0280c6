/*
 * Long-press listener on a P3 bet row that opens a delete confirmation dialog. It hands the row's
 * entry and view to the confirm listener and itself to the cancel listener.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BetEntry;

/**
 * P3投注界面-监听器-列表投注项长按监听
 * 
 */
final class Pl3ItemLongClickListener implements View.OnLongClickListener
{
    private final BetEntry item;
    private final View itemView;
    final Pl3BuyActivity activity;

    Pl3ItemLongClickListener(Pl3BuyActivity activity, BetEntry item, View itemView)
    {
        this.activity = activity;
        this.item = item;
        this.itemView = itemView;
    }

    // 长按对话框
    @Override
    public boolean onLongClick(View v)
    {
        new AlertDialog.Builder(activity.activity)
                .setTitle(R.string.jczq_delconfirm_title)
                .setMessage(R.string.kp_delitem_con)
                .setPositiveButton(R.string.dialog_confirm,
                        new Pl3DeleteConfirmListener(this, item, itemView))
                .setNegativeButton(R.string.dialog_cancel, new Pl3DeleteCancelListener(this))
                .show();
        // Returning false reports the long press as not consumed, so other handling of the press
        // may still run.
        return false;
    }
}
