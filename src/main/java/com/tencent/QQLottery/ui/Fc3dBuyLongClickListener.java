/*
 * Opens a delete-confirmation dialog when a row on the 3D buy page is long-pressed. The confirm
 * button gets an Fc3dBuyDeleteConfirmListener carrying this row's bet and view, and the cancel
 * button gets an Fc3dBuyDeleteCancelListener.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BetEntry;

/**
 * 福彩3D确认购买页长按事件处理器。
 */
final class Fc3dBuyLongClickListener implements View.OnLongClickListener {

    final Fc3dBuyActivity activity;

    /**
     * The bet and its row view are kept together, so confirming can drop the bet from the issue
     * list and the row from the container in one step.
     */
    private final BetEntry item;
    private final View itemView;

    Fc3dBuyLongClickListener(final Fc3dBuyActivity context,
            final BetEntry item, final View view) {
        this.activity = context;
        this.item = item;
        this.itemView = view;
    }

    public final boolean onLongClick(final View v) {
        new AlertDialog.Builder(activity.activity)
                .setTitle(R.string.jczq_delconfirm_title)
                .setMessage(R.string.kp_delitem_con)
                .setPositiveButton(R.string.dialog_confirm,
                        new Fc3dBuyDeleteConfirmListener(this, item, itemView))
                .setNegativeButton(R.string.dialog_cancel,
                        new Fc3dBuyDeleteCancelListener(this)).show();
        // Returning false reports the long press as not consumed, even though the dialog is
        // already shown.
        return false;
    }

}
