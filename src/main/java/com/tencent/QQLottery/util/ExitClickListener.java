/*
 * Dialog button listener that exits the app through LotteryUtil.exitApp, finishing tracked
 * activities and clearing session state.
 */
package com.tencent.QQLottery.util;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
    
    @Override
    public final void onClick(DialogInterface _dialog, int _which) {
        LotteryUtil.exitApp();
    }
}
