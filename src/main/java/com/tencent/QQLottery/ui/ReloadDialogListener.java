/*
 * Dialog click listener that calls refreshAll on the buy activity for whichever button it is set
 * on, ignoring the dialog and the button index.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class ReloadDialogListener implements DialogInterface.OnClickListener {

    final JclqHhBuyActivity activity;

    ReloadDialogListener(JclqHhBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        activity.refreshAll();
    }
}
