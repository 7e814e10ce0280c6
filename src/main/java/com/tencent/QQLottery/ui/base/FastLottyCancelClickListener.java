/*
 * Dialog button handler that only dismisses the dialog and leaves fastFlag and the activity's data
 * as they are.
 */
package com.tencent.QQLottery.ui.base;

import android.content.DialogInterface;

final class FastLottyCancelClickListener implements DialogInterface.OnClickListener {
    final FastLottyBuyBaseActivity activity;

    FastLottyCancelClickListener(FastLottyBuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
