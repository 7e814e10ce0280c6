/*
 * Posted by DigitalChoosePollRunnable; runs initViews on the poller's activity from the handler's
 * thread.
 */
package com.tencent.QQLottery.ui.base;

final class DigitalChoosePollTick implements Runnable {
    final DigitalChoosePollRunnable poller;

    DigitalChoosePollTick(DigitalChoosePollRunnable poller) {
        this.poller = poller;
    }

    @Override
    public final void run() {
        this.poller.activity.initViews();
    }
}
