/*
 * Dialog button listener that calls the buy activity's refreshAll on any click, whichever dialog
 * or button raised it.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class JczqZjqConfirmDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    final JczqZjqBuyActivity activity;

    JczqZjqConfirmDialogListener(JczqZjqBuyActivity jczqzjqbuyactivity)
    {
        activity = jczqzjqbuyactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.refreshAll();
    }
}
