/*
 * Dialog button handler for JczqBuyActivity with an empty click method; pressing it adds nothing
 * to the dialog's own behaviour.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    final JczqBuyActivity activity;

    DialogDismissListener(JczqBuyActivity jczqBuyActivity) {
        this.activity = jczqBuyActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
