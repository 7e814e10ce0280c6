/*
 * Handler that takes a new bet multiple from messages with what 1 and makes the activity recompute
 * the bet amount. Other message codes are ignored.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class HhBuyHandler extends Handler {
    final JczqHhBuyActivity activity;

    HhBuyHandler(JczqHhBuyActivity jczqHhBuyActivity) {
        activity = jczqHhBuyActivity;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // obj must be non-null and its text an integer, e.g. "3" sets defaultMultiple to
                // 3; anything else throws before recalcBetAmount runs.
                activity.defaultMultiple = Integer.valueOf(message.obj.toString()).intValue();
                activity.recalcBetAmount();
                return;
            default:
                return;
        }
    }
}
