/*
 * Dialog button handler that calls the activity's initViews on click. The clicked button index is
 * ignored.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class DialogConfirmListener implements DialogInterface.OnClickListener {
    final JczqBuyActivity activity;

    DialogConfirmListener(JczqBuyActivity jczqBuyActivity) {
        this.activity = jczqBuyActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.initViews();
    }
}
