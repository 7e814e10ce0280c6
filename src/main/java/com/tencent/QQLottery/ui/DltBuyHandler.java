/*
 * Applies counts sent to the buy screen. Message 1 sets multipleCount and message 2 sets
 * issueCount, each parsed from the string form of message.obj, and refreshTotal then recomputes
 * the total. Non-numeric text makes Integer.valueOf throw.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class DltBuyHandler extends Handler {
    final DltBuyActivity activity;

    DltBuyHandler(DltBuyActivity dltBuyActivity) {
        this.activity = dltBuyActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                this.activity.multipleCount = Integer.valueOf(message.obj.toString());
                this.activity.refreshTotal();
                return;
            case 2:
                this.activity.issueCount = Integer.valueOf(message.obj.toString());
                this.activity.refreshTotal();
                return;
            default:
                return;
        }
    }
}
