/*
 * Dialog click listener for JclqSfcBuyActivity whose onClick has no body, so pressing the button
 * changes no activity state.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class JclqSfcCancelListener implements DialogInterface.OnClickListener {
    final JclqSfcBuyActivity activity;

    JclqSfcCancelListener(JclqSfcBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
