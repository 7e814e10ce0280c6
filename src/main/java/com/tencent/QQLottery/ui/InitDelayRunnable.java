/*
 * Sleeps two seconds on whichever thread runs it, then posts InitJumpRunnable to the activity's
 * handler, so the jump runs on that handler's thread.
 */
package com.tencent.QQLottery.ui;

final class InitDelayRunnable implements Runnable {
    final InitActivity activity;

    InitDelayRunnable(InitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(2000);
            this.activity.handler.post(new InitJumpRunnable(this));
        } catch (Exception e) {
        }
    }
}
