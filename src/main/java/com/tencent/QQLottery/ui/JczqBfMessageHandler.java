/*
 * Applies a new multiple: for what 1, msg.obj's text is parsed as an integer into defaultMultiple
 * and recalculateAmounts then runs; other codes are ignored.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class JczqBfMessageHandler extends Handler {
    final JczqBfBuyActivity activity;

    JczqBfMessageHandler(JczqBfBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.activity.defaultMultiple = Integer.valueOf(msg.obj.toString()).intValue();
                JczqBfBuyActivity.recalculateAmounts(this.activity);
                return;
            default:
                return;
        }
    }
}
