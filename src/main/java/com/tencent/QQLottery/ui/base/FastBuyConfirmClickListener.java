package com.tencent.QQLottery.ui.base;

import android.content.DialogInterface;

final class FastBuyConfirmClickListener implements DialogInterface.OnClickListener {
    final FastLottyBuyBaseActivity activity;

    FastBuyConfirmClickListener(FastLottyBuyBaseActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Order: close the dialog, clear waitingResult, then confirm the bet again.
     */
    public final void onClick(DialogInterface dialog, int w) {
        dialog.dismiss();
        activity.waitingResult = false;
        activity.confirmBet();
    }
}
