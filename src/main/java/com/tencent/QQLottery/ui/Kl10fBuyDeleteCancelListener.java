/*
 * Negative-button handler for the delete dialog built by Kl10fBuyLongClickListener. onClick does
 * nothing, so cancelling leaves the line and its row untouched.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class Kl10fBuyDeleteCancelListener
        implements DialogInterface.OnClickListener
{
    final Kl10fBuyLongClickListener parent;

    Kl10fBuyDeleteCancelListener(Kl10fBuyLongClickListener paramJk3BuyLongClickListener)
    {
        this.parent = paramJk3BuyLongClickListener;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
    }
}
