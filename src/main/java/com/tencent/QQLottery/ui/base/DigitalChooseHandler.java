/*
 * Handler for DigitalChooseBaseActivity: a message with what 101 carries a String[] whose first
 * three entries become period, issueName and extraInfo; other messages are ignored.
 */
package com.tencent.QQLottery.ui.base;

import android.os.Handler;
import android.os.Message;

final class DigitalChooseHandler extends Handler {
    final DigitalChooseBaseActivity activity;

    DigitalChooseHandler(DigitalChooseBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                // The array needs at least three entries, or indexing throws on the handler
                // thread.
                String[] dataStr = (String[]) msg.obj;
                this.activity.period = dataStr[0];
                this.activity.issueName = dataStr[1];
                this.activity.extraInfo = dataStr[2];
                return;
            default:
                return;
        }
    }
}
