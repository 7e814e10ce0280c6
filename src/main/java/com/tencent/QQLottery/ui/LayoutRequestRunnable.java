/*
 * When run, requests a new layout pass on the parent view of the activity's match list.
 */
package com.tencent.QQLottery.ui;

final class LayoutRequestRunnable implements Runnable {
    final LiveScoresZqAllActivity activity;

    LayoutRequestRunnable(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override
    public final void run() {
        this.activity.matchListView.getParent().requestLayout();
    }
}
