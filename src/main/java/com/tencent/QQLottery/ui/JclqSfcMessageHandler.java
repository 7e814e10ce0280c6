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
        // multiple before access$1500 runs.
        switch (msg.what) {
            case 1:
                this.activity.multiple = Integer.valueOf(msg.obj.toString()).intValue();
                JclqSfcBuyActivity.access$1500(this.activity);
                return;
            default:
                return;
        }
    }
}
