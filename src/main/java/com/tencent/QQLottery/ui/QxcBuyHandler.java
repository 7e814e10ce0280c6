/*
 * Applies count updates received as messages to QxcBuyActivity. A message with what 1 replaces
 * multipleCount and what 2 replaces issueCount; each value is parsed from the string form of
 * message.obj, and then updateTotal recalculates.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class QxcBuyHandler extends Handler {
    final QxcBuyActivity activity;

    QxcBuyHandler(QxcBuyActivity qxcBuyActivity) {
        this.activity = qxcBuyActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // obj must print as a decimal integer, or Integer.valueOf throws
                // NumberFormatException.
                this.activity.multipleCount = Integer.valueOf(message.obj.toString()).intValue();
                this.activity.updateTotal();
                return;
            case 2:
                this.activity.issueCount = Integer.valueOf(message.obj.toString()).intValue();
                this.activity.updateTotal();
                return;
            default:
                return;
        }
    }
}
