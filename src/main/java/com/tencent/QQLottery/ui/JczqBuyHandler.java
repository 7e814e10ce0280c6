/*
 * Main-thread handler for JczqBuyActivity. A message with what 1 carries a new default multiple,
 * which is stored and followed by refreshBonus; every other code is ignored.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class JczqBuyHandler extends Handler {
    final JczqBuyActivity activity;

    JczqBuyHandler(JczqBuyActivity jczqBuyActivity) {
        this.activity = jczqBuyActivity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // obj's string must hold an int: "5" sets defaultMultiple to 5, while other text
                // makes Integer.valueOf throw NumberFormatException.
                this.activity.defaultMultiple = Integer.valueOf(message.obj.toString()).intValue();
                JczqBuyActivity.refreshBonus(this.activity);
                return;
            default:
                return;
        }
    }
}
