package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class UpdateHandler extends Handler {

    final JclqHhBuyActivity activity;

    UpdateHandler(JclqHhBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what 1 is handled. obj's text must parse as an integer, stored as defaultMultiple
        // before recalculateAmount runs.
        switch (msg.what) {
        case 1:
            activity.defaultMultiple = Integer.valueOf(msg.obj.toString());
            JclqHhBuyActivity.recalculateAmount(activity);
            break;
        default:
            break;
        }
    }
}
