/*
 * When run, asks the parent of the activity's matchListView for a new layout pass, so
 * matchListView must already be attached to a parent.
 */
package com.tencent.QQLottery.ui;

final class JczqLayoutRefreshRunnable implements Runnable {
    final JczqChooseActivity activity;

    JczqLayoutRefreshRunnable(JczqChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.matchListView.getParent().requestLayout();
    }
}
