/*
 * Runnable that three times, each after a 300 ms sleep, posts a DigitalChoosePollTick so initViews
 * runs on the handler's thread.
 */
package com.tencent.QQLottery.ui.base;

final class DigitalChoosePollRunnable implements Runnable {
    final DigitalChooseBaseActivity activity;

    DigitalChoosePollRunnable(DigitalChooseBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = 0;
        while (i < 3) {
            try {
                Thread.sleep(300);
                this.activity.handler.post(new DigitalChoosePollTick(this));
                i++;
            } catch (Exception e) {
                return;
            }
        }
    }
}
