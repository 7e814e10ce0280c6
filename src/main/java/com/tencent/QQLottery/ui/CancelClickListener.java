/*
 * Dialog button handler that quits the whole app through LotteryUtils.exitApp, whichever button
 * was pressed and without touching the dialog itself.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

import com.tencent.QQLottery.util.LotteryUtils;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final LotteryMainActivity activity;

    CancelClickListener(LotteryMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LotteryUtils.exitApp();
    }
}
