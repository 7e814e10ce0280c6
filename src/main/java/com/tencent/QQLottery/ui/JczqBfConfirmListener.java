package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

/**
 * Dialog button whose only effect is to redraw the activity through refreshView.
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
