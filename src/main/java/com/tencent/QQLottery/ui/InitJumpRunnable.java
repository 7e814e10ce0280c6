/*
 * Last step of the startup delay. It starts RemindMeService, opens LotteryMainActivity and
 * finishes the start activity, so Back does not return to it.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;

import com.tencent.QQLottery.service.RemindMeService;
import com.tencent.QQLottery.util.CommonUtil;

final class InitJumpRunnable implements Runnable {
    final InitDelayRunnable outer;

    InitJumpRunnable(InitDelayRunnable outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        this.outer.activity.startService(new Intent(this.outer.activity, RemindMeService.class));
        CommonUtil.launchActivity(this.outer.activity, LotteryMainActivity.class);
        this.outer.activity.finish();
    }
}
