package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class BdBuyHandler extends Handler {
    final BdBuyActivity activity;

    BdBuyHandler(BdBuyActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Message what 1 carries the multiple as text. Integer.valueOf throws on
                // non-integer text such as "12.5". Other what values are ignored.
                this.activity.defaultMultiple = Integer.valueOf(msg.obj.toString());
                BdBuyActivity.access$800(this.activity);
                return;
            default:
                return;
        }
    }
}
