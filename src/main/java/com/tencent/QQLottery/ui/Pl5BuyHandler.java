/*
 * Message handler for the P5 bet screen. A message with what 1 sets the multiple count, one with
 * what 2 sets the issue count, and either one then recomputes the total.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

/**
 * P5投注界面-消息处理
 * 
 */
final class Pl5BuyHandler extends Handler
{
    final Pl5BuyActivity activity;

    Pl5BuyHandler(Pl5BuyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what) {
            case 1:// 倍数
                // msg.obj must print as an integer, otherwise Integer.valueOf throws. Any other
                // what code is ignored.
                activity.multipleCount = Integer.valueOf(msg.obj.toString());
                activity.updateTotal();
                break;
            case 2:// 期数
                activity.issueCount = Integer.valueOf(msg.obj.toString());
                activity.updateTotal();
                break;
        }
    }
}
