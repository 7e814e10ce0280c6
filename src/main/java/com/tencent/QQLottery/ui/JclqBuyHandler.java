/*
 * Applies multiple changes for JclqBuyActivity. A message with what 1 carries the new multiple in
 * obj, which is parsed from its string form, stored as defaultMultiple, and then updateAmounts
 * recomputes the amounts. Other what values are ignored.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class JclqBuyHandler extends Handler {
    final JclqBuyActivity activity;

    JclqBuyHandler(JclqBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.activity.defaultMultiple = Integer.valueOf(msg.obj.toString()).intValue();
                JclqBuyActivity.updateAmounts(this.activity);
                break;
            default:
                break;
        }
    }
}
