/*
 * Dialog click listener fixed to one row index at construction; any click removes that match
 * through removeMatch on JczqBfBuyActivity.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class JczqBfRemoveItemListener implements DialogInterface.OnClickListener {
    final JczqBfBuyActivity activity;
    /**
     * The position captured when the dialog was built.
     */
    private final int index;

    JczqBfRemoveItemListener(JczqBfBuyActivity activity, int itemIndex) {
        this.activity = activity;
        this.index = itemIndex;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.removeMatch(this.index);
    }
}
