/*
 * Opens a delete-confirmation dialog when a row on the lotto buy page is long-pressed. The confirm
 * button gets a DltBuyDeleteConfirmListener carrying this row's bet and view, and the cancel
 * button gets a DltBuyDeleteCancelListener.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.DltBetItem;

/**
 * 大乐透确认购买页长按事件处理器。
 */
final class DltBuyLongClickListener implements View.OnLongClickListener {

    final DltBuyActivity activity;

    /**
     * The bet and its row view are kept together, so confirming can drop the bet from the data
     * list and the row from the container in one step.
     */
    private final DltBetItem item;
    private final View itemView;

    DltBuyLongClickListener(final DltBuyActivity activity,
            final DltBetItem item, final View view) {
        this.activity = activity;
        this.item = item;
        this.itemView = view;
    }

    public final boolean onLongClick(final View v) {
        new AlertDialog.Builder(activity.activity)
                .setTitle(R.string.jczq_delconfirm_title)
                .setMessage(R.string.kp_delitem_con)
                .setPositiveButton(R.string.dialog_confirm,
                        new DltBuyDeleteConfirmListener(this, item, itemView))
                .setNegativeButton(R.string.dialog_cancel,
                        new DltBuyDeleteCancelListener(this)).show();
        // Returning false reports the long press as not consumed, even though the dialog is
        // already shown.
        return false;
    }

}
