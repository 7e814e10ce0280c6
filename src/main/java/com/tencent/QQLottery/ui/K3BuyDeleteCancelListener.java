/*
 * Negative-button handler for the delete dialog built by K3BuyLongClickListener. onClick does
 * nothing, so cancelling leaves the ticket and its row in place.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class K3BuyDeleteCancelListener
        implements DialogInterface.OnClickListener
{
    final K3BuyLongClickListener parent;

    K3BuyDeleteCancelListener(K3BuyLongClickListener paramK3BuyLongClickListener)
    {
        this.parent = paramK3BuyLongClickListener;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
    }
}
