package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class JclqSfcMessageHandler extends Handler {
    final JclqSfcBuyActivity activity;

    JclqSfcMessageHandler(JclqSfcBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Only what == 1 is handled. The text of msg.obj must be an integer; it becomes the new
        // multiple before updateAmounts runs.
        switch (msg.what) {
            case 1:
                this.activity.defaultMultiple = Integer.valueOf(msg.obj.toString()).intValue();
                JclqSfcBuyActivity.updateAmounts(this.activity);
                return;
            default:
                return;
        }
    }
}
