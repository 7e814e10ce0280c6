package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

/**
 * Confirm button of the clear-all dialog: refreshBuyList empties the buy list and redraws the screen.
 */
final class JczqBfConfirmListener implements DialogInterface.OnClickListener {
    final JczqBfBuyActivity activity;

    JczqBfConfirmListener(JczqBfBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.refreshBuyList();
    }
}
