/*
 * Dialog button listener tied to one list position. A click removes the item at the position
 * captured at creation and ignores the clicked button's index.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class JczqZjqSelectDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    final JczqZjqBuyActivity activity;
    private final int position;

    JczqZjqSelectDialogListener(JczqZjqBuyActivity jczqzjqbuyactivity, int i)
    {
        activity = jczqzjqbuyactivity;
        position = i;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.removeItem(position);
    }
}
