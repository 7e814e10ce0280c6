/*
 * A long press on one ticket row opens a delete confirmation dialog. The confirm listener gets
 * this same BetEntry2 and row view, so confirming removes exactly that ticket; the cancel listener
 * does nothing.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BetEntry2;

final class K3BuyLongClickListener
        implements View.OnLongClickListener
{
    final K3BuyActivity activity;
    private final BetEntry2 ticket;
    private final View itemView;

    K3BuyLongClickListener(K3BuyActivity paramK3BuyActivity, BetEntry2 paramBetEntry2, View paramView)
    {
        this.activity = paramK3BuyActivity;
        this.ticket = paramBetEntry2;
        this.itemView = paramView;
    }

    @Override
    public final boolean onLongClick(View paramView)
    {
        new AlertDialog.Builder(this.activity.activity).setTitle(R.string.jczq_delconfirm_title).setMessage(R.string.kp_delitem_con).setPositiveButton(R.string.dialog_confirm, new K3BuyDeleteConfirmListener(this,this.ticket, this.itemView)).setNegativeButton(R.string.dialog_cancel, new K3BuyDeleteCancelListener(this)).show();
        // Returning false reports the long click as not consumed.
        return false;
    }
}
