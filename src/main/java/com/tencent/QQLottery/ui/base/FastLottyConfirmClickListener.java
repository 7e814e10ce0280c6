/*
 * Dialog button handler that dismisses the dialog and clears fastFlag before calling initLoad, so
 * the reload starts with the flag false.
 */
package com.tencent.QQLottery.ui.base;

import android.content.DialogInterface;

final class FastLottyConfirmClickListener implements DialogInterface.OnClickListener {
    final FastLottyBuyBaseActivity activity;

    FastLottyConfirmClickListener(FastLottyBuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.fastFlag = false;
        this.activity.initLoad();
    }
}
