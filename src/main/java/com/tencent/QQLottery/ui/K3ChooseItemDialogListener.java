/*
 * Handles a pick in a play-type list dialog. The chosen index goes into retryCount, items[index]
 * goes to selectPlayType, and the dialog is dismissed; the index must be within items.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class K3ChooseItemDialogListener
        implements DialogInterface.OnClickListener
{
    final K3ChooseActivity activity;
    private final String[] items;

    K3ChooseItemDialogListener(K3ChooseActivity paramK3ChooseActivity, String[] paramArrayOfString)
    {
        this.activity = paramK3ChooseActivity;
        this.items = paramArrayOfString;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        this.activity.retryCount = paramInt;
        K3ChooseActivity.selectPlayType(this.activity, this.items[paramInt]);
        paramDialogInterface.dismiss();
    }
}
