/*
 * Dialog button listener that takes no action on click, so only the dialog's own behaviour
 * applies.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class JczqZjqCancelDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    final JczqZjqBuyActivity activity;

    JczqZjqCancelDialogListener(JczqZjqBuyActivity jczqzjqbuyactivity)
    {
        activity = jczqzjqbuyactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
