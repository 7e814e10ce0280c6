/*
 * Dialog button listener whose click handler does nothing, so pressing that button changes no
 * activity state.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class DialogNoOpListener implements DialogInterface.OnClickListener {
    final JczqHhBuyActivity activity;

    DialogNoOpListener(JczqHhBuyActivity jczqHhBuyActivity) {
        activity = jczqHhBuyActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
