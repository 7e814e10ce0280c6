/*
 * Runnable that asks the match list view's parent to lay itself out again.
 */
package com.tencent.QQLottery.ui;

final class RequestLayoutTask implements Runnable {
    final JclqChooseActivity activity;
    RequestLayoutTask(JclqChooseActivity clqchoose) { activity = clqchoose; }

    @Override
    public final void run() {
        activity.matchListView.getParent().requestLayout();
    }
}
