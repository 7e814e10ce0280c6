/*
 * Loops on a background thread. It sleeps refreshInterval milliseconds and sends empty message 0
 * to uiHandler. resumed is tested only after each sleep, so at least one round always runs. An
 * exception skips that round's message without ending the loop.
 */
package com.tencent.QQLottery.ui;

final class RefreshTimerRunnable implements Runnable {
    final LiveScoresZqAllActivity activity;

    RefreshTimerRunnable(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override
    public final void run() {
        do {
            try {
                Thread.sleep(this.activity.refreshInterval);
                this.activity.uiHandler.sendEmptyMessage(0);
            } catch (Exception e) {
            }
        } while (this.activity.resumed);
    }
}
