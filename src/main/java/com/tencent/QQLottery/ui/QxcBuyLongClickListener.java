/*
 * On a long press of a ticket row, asks the user to confirm deleting it. The captured item and
 * view are handed to DeleteItemConfirmListener, which removes them only if the user confirms.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BallGroupDxs;

final class QxcBuyLongClickListener implements View.OnLongClickListener {
    private final BallGroupDxs item;
    private final View itemView;
    final QxcBuyActivity qxcBuyActivity;

    QxcBuyLongClickListener(QxcBuyActivity qxcBuyActivity, BallGroupDxs ballGroupDxs, View view) {
        this.qxcBuyActivity = qxcBuyActivity;
        this.item = ballGroupDxs;
        this.itemView = view;
    }

    @Override
    public final boolean onLongClick(View view) {
        new AlertDialog.Builder(this.qxcBuyActivity.activity).setTitle(R.string.jczq_delconfirm_title).setMessage(R.string.kp_delitem_con).setPositiveButton(R.string.dialog_confirm, new DeleteItemConfirmListener(this, this.item, this.itemView)).setNegativeButton(R.string.dialog_cancel, new DeleteItemCancelListener(this)).show();
        // Returning false does not mark the long press as handled, so releasing the press can
        // still deliver a normal click to the view.
        return false;
    }
}
