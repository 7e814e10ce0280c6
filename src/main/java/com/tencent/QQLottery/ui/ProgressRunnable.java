/*
 * Runs on a worker thread started for each progress change. It posts message 1 to the agreement
 * activity's handler, which copies loadCount into the progress bar.
 */
package com.tencent.QQLottery.ui;

import android.os.Message;

final class ProgressRunnable implements Runnable {
    final UserAgreeChromeClient chromeClient;

    ProgressRunnable(UserAgreeChromeClient userAgreeChromeClient) {
        this.chromeClient = userAgreeChromeClient;
    }

    @Override
    public final void run() {
        Message message = new Message();
        message.what = 1;
        this.chromeClient.activity.handler.sendMessage(message);
        try {
            // The sleep comes after the message is sent, so it holds only this worker thread and
            // does not delay the update.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
