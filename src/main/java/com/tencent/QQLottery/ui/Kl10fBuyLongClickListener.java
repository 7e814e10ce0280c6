/*
 * A long press on one bet row opens a delete confirmation dialog. The confirm listener gets this
 * same BetLine and row view, so confirming removes exactly that line; the cancel listener does
 * nothing.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BetLine;

final class Kl10fBuyLongClickListener
        implements View.OnLongClickListener
{
    final Kl10fBuyActivity activity;
    private final BetLine ticket;
    private final View itemView;

    Kl10fBuyLongClickListener(Kl10fBuyActivity Kl10fBuyActivity, BetLine paramBallSelection, View paramView)
    {
        this.activity = Kl10fBuyActivity;
        this.ticket = paramBallSelection;
        this.itemView = paramView;
    }

    @Override
    public final boolean onLongClick(View paramView)
    {
        new AlertDialog.Builder(activity.activity).setTitle(R.string.jczq_delconfirm_title).setMessage(R.string.kp_delitem_con).setPositiveButton(R.string.dialog_confirm, new Kl10fBuyDeleteConfirmListener(this,this.ticket, this.itemView)).setNegativeButton(R.string.dialog_cancel, new Kl10fBuyDeleteCancelListener(this)).show();
        // Returning false reports the long click as not consumed.
        return false;
    }
}
