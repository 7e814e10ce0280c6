/*
 * Negative-button handler of the delete-confirmation dialog built by QxcBuyLongClickListener. Its
 * empty body leaves the history list and ticket rows untouched on cancel.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class DeleteItemCancelListener implements DialogInterface.OnClickListener {
    final QxcBuyLongClickListener outerListener;

    DeleteItemCancelListener(QxcBuyLongClickListener qxcBuyLongClickListener) {
        this.outerListener = qxcBuyLongClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
