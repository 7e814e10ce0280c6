/*
 * Calls initViews on the choose screen three times, 300 ms apart, by posting to activity.handler.
 * Sleeping blocks the running thread, and an interrupt stops any further posts.
 */
package com.tencent.QQLottery.ui.base;

final class RetryRunnable implements Runnable {
    final DigitalChooseBaseActivity activity;

    RetryRunnable(DigitalChooseBaseActivity activity) {
        super();
        this.activity = activity;
    }

    public final void run() {
        int i = 0;
        while (i < 3)
            try {
                Thread.sleep(300);
                activity.handler.post(new PostRunnable(this));
                i++;
            } catch (Exception e) {
                break;
            }
    }
}
