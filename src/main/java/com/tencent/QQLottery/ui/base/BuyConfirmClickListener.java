/*
 * Confirm button handler: calls the buy screen's confirmBuy first and closes the dialog after it
 * returns.
 */
package com.tencent.QQLottery.ui.base;

import android.content.DialogInterface;

final class BuyConfirmClickListener implements DialogInterface.OnClickListener {
    final DigitalBuyBaseActivity activity;

    BuyConfirmClickListener(DigitalBuyBaseActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int w) {
        activity.confirmBuy();
        dialog.dismiss();
    }
}
