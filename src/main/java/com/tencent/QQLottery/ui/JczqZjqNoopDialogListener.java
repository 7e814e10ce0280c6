/*
 * Dialog button listener whose click does nothing, leaving only the dialog's own behaviour to
 * apply.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class JczqZjqNoopDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    final JczqZjqBuyActivity activity;

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }

    JczqZjqNoopDialogListener(JczqZjqBuyActivity jczqzjqbuyactivity)
    {
        activity = jczqzjqbuyactivity;
    }
}
