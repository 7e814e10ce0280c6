/*
 * Dialog button handler for the main screen. Whichever button index it receives, it exits the
 * whole app through LotteryUtil.exitApp.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

import com.tencent.QQLottery.util.LotteryUtil;

final class DialogCancelClickListener implements android.content.DialogInterface.OnClickListener {
	final LotteryMainActivity activity;

    DialogCancelClickListener(LotteryMainActivity lotterymainactivity) {
        activity = lotterymainactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        LotteryUtil.exitApp();
    }
}
