/*
 * Applies numbers posted as messages to the buy activity and recomputes its totals. A what of 1
 * sets the multiple count, 2 sets the issue count, and any other value is ignored.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class K3BuyHandler extends Handler {
    final K3BuyActivity activity;

    K3BuyHandler(K3BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // msg.obj is parsed from its string form; a non-numeric value throws
                // NumberFormatException on the handler's thread.
                this.activity.multipleCount = Integer.valueOf(msg.obj.toString());
                this.activity.refreshTotals();
                break;
            case 2:
                this.activity.issueCount = Integer.valueOf(msg.obj.toString());
                this.activity.refreshTotals();
                break;
            default:
                break;
        }
    }
}
