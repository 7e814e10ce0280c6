/*
 * Applies counts sent to the buy screen. Message 1 sets multipleCount and message 2 sets
 * issueCount, each parsed from the string form of message.obj, and updateMoney then recomputes the
 * cost. Unknown message codes are ignored, and non-numeric text throws.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class SsqBuyHandler extends Handler {
    final SsqBuyActivity activity;

    SsqBuyHandler(SsqBuyActivity ssqBuyActivity) {
        this.activity = ssqBuyActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                this.activity.multipleCount = Integer.valueOf(message.obj.toString());
                this.activity.updateMoney();
                return;
            case 2:
                this.activity.issueCount = Integer.valueOf(message.obj.toString());
                this.activity.updateMoney();
                return;
            default:
                return;
        }
    }
}
