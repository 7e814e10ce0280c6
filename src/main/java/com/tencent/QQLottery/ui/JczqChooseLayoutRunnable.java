/*
 * When run, calls requestLayout on the parent of the activity's matchListView, so that the parent
 * is laid out again.
 */
package com.tencent.QQLottery.ui;

final class JczqChooseLayoutRunnable implements Runnable {
    final JczqChooseActivity activity;

    JczqChooseLayoutRunnable(JczqChooseActivity jczqChooseActivity) {
        activity = jczqChooseActivity;
    }

    public final void run() {
        activity.matchListView.getParent().requestLayout();
    }
}
