/*
 * Dialog click listener for JczqBfBuyActivity whose onClick has no body; a click leaves the
 * activity's state unchanged.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class JczqBfDismissListener implements DialogInterface.OnClickListener {
    final JczqBfBuyActivity activity;

    JczqBfDismissListener(JczqBfBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
