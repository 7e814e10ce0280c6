/*
 * Dialog button handler for JczqBuyActivity whose click runs no code, so only the dialog's own
 * behaviour on a button press takes place.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
    final JczqBuyActivity activity;

    DialogCancelListener(JczqBuyActivity jczqBuyActivity) {
        this.activity = jczqBuyActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
