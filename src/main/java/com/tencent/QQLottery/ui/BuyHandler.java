/*
 * Applies changes to the multiple and issue count sent as messages: what 1 sets multipleCount and
 * what 2 sets issueCount, each parsed from the string form of obj, and the money is then
 * recomputed. Other codes are ignored.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class BuyHandler extends Handler {
    final Fc3dBuyActivity activity;
    BuyHandler(Fc3dBuyActivity dlgActivity) {
        this.activity = dlgActivity;
    }
    // 处理倍数和期数变化的消息
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.multipleCount = Integer.valueOf(msg.obj.toString()).intValue();
                activity.updateMoney();
                break;
            case 2:
                activity.issueCount = Integer.valueOf(msg.obj.toString()).intValue();
                activity.updateMoney();
                break;
        }
    }
}
