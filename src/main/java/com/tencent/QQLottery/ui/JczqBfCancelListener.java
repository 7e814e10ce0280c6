/*
 * Dialog click listener for JczqBfBuyActivity with an empty onClick, so pressing the button
 * changes no activity state.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class JczqBfCancelListener implements DialogInterface.OnClickListener {
    final JczqBfBuyActivity activity;

    JczqBfCancelListener(JczqBfBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
