/*
 * Runnable that asks the parent of JclqChooseActivity's match list to lay itself out again.
 */
package com.tencent.QQLottery.ui;

final class LayoutRefreshRunnable implements Runnable {
    final JclqChooseActivity activity;

    LayoutRefreshRunnable(JclqChooseActivity activity2) {
        this.activity = activity2;
    }

    public final void run() {
        this.activity.matchListView.getParent().requestLayout();
    }
}
