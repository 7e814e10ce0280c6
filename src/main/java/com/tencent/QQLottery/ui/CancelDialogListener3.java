/*
 * Dialog click listener holding the buy activity; its onClick ignores both the dialog and the
 * button index and does nothing.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class CancelDialogListener3 implements DialogInterface.OnClickListener {

    final JclqHhBuyActivity activity;

    CancelDialogListener3(JclqHhBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
    }
}
