/*
 * Button handler for the fast lottery buy screen that only closes the dialog and changes no screen
 * state.
 */
package com.tencent.QQLottery.ui.base;

import android.content.DialogInterface;

final class FastDismissClickListener implements DialogInterface.OnClickListener {
    final FastLottyBuyBaseActivity activity;

    FastDismissClickListener(FastLottyBuyBaseActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int w) {
        dialog.dismiss();
    }
}
