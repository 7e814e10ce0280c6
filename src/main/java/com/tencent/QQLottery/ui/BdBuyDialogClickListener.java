/*
 * Holds a BdBuyActivity reference for a dialog button whose click handler is empty, so pressing it
 * runs no action of its own.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class BdBuyDialogClickListener implements DialogInterface.OnClickListener {
    final BdBuyActivity bdBuyActivity;

    BdBuyDialogClickListener(BdBuyActivity bdBuyActivity) {
        this.bdBuyActivity = bdBuyActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
