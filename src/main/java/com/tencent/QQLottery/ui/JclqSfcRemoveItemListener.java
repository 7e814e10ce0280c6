/*
 * Dialog click listener bound to one row index at construction; a click deletes that row through
 * JclqSfcBuyActivity.deleteItem.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class JclqSfcRemoveItemListener implements DialogInterface.OnClickListener {
    final JclqSfcBuyActivity activity;
    /**
     * The position captured when the dialog was built.
     */
    private final int index;

    JclqSfcRemoveItemListener(JclqSfcBuyActivity activity, int itemIndex) {
        this.activity = activity;
        this.index = itemIndex;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JclqSfcBuyActivity.deleteItem(this.activity, this.index);
    }
}
