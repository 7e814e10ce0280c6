/*
 * Dialog button handler whose click only dismisses the dialog, leaving the activity's purchase
 * state as it was.
 */
package com.tencent.QQLottery.ui.base;

import android.content.DialogInterface;

final class DigitalBuyCancelClickListener implements DialogInterface.OnClickListener {
    final DigitalBuyBaseActivity activity;

    DigitalBuyCancelClickListener(DigitalBuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
