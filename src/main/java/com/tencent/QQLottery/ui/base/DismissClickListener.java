/*
 * Button handler that just closes the dialog, leaving the buy screen and its state as they were.
 */
package com.tencent.QQLottery.ui.base;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final DigitalBuyBaseActivity activity;

    DismissClickListener(DigitalBuyBaseActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
