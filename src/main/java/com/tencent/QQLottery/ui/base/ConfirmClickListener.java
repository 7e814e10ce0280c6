/*
 * Dialog button handler that dismisses the dialog first and then resets the
 * FastLottyChooseBaseActivity state, whichever button was pressed.
 */
package com.tencent.QQLottery.ui.base;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final FastLottyChooseBaseActivity activity;

    ConfirmClickListener(FastLottyChooseBaseActivity fastLottyChooseBaseActivity) {
        this.activity = fastLottyChooseBaseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.resetState();
    }
}
