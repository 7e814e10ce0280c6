/*
 * Applies amount changes for the 3D buy page on the looper of the thread that created it. what 1
 * sets multipleCount and what 2 sets issueCount, each followed by updateMoney; other codes are
 * ignored.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 福彩3D确认购买页消息处理器。
 */
final class Fc3dBuyHandler extends Handler {

    final Fc3dBuyActivity activity;

    Fc3dBuyHandler(final Fc3dBuyActivity context) {
        this.activity = context;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
        case 1: // 投注倍数变化
            // msg.obj must be non-null and print as a decimal integer such as "5", or
            // Integer.valueOf throws.
            activity.multipleCount = Integer.valueOf(msg.obj.toString());
            activity.updateMoney();
            break;
        case 2: // 投注期次变化
            activity.issueCount = Integer.valueOf(msg.obj
                    .toString());
            activity.updateMoney();
            break;
        default:
            break;
        }
    }

}
