/*
 * Reads a message with what 1 that carries a multiple, stores it as the buy activity's
 * defaultMultiple, and then calls applyMultiple. Other message codes are ignored.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class JczqZjqValueHandler extends Handler
{
    final JczqZjqBuyActivity activity;

    JczqZjqValueHandler(JczqZjqBuyActivity jczqzjqbuyactivity)
    {
        super();
        activity = jczqzjqbuyactivity;
    }

    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            return;

        case 1: // '\001'
            // message.obj's text must parse as an integer, for example "3" gives 3, or valueOf
            // throws.
            activity.defaultMultiple = Integer.valueOf(message.obj.toString()).intValue();
            break;
        }
        activity.applyMultiple();
    }
}
