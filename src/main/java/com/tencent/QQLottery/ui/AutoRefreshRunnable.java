package com.tencent.QQLottery.ui;

final class AutoRefreshRunnable implements Runnable {
    final LiveScoresZqAllActivity activity;

    AutoRefreshRunnable(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Posts a refresh message after each interval while auto refresh is on
        do {
            // Sleeps before the first message, and the loop body runs once even if autoRefreshing
            // is already false. Exceptions, including interruption, are ignored.
            try {
                Thread.sleep(this.activity.refreshInterval);
                this.activity.refreshHandler.sendEmptyMessage(0);
            } catch (Exception e) {
            }
        } while (this.activity.autoRefreshing);
    }
}
