/*
 * Dialog button handler that calls the activity's confirmBuy first and only then dismisses the
 * dialog, whichever button index was pressed.
 */
package com.tencent.QQLottery.ui.base;

import android.content.DialogInterface;

final class DigitalBuyConfirmClickListener implements DialogInterface.OnClickListener {
    final DigitalBuyBaseActivity activity;

    DigitalBuyConfirmClickListener(DigitalBuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.confirmBuy();
        dialog.dismiss();
    }
}
