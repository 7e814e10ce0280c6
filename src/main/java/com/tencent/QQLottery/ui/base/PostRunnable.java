package com.tencent.QQLottery.ui.base;

final class PostRunnable implements Runnable {
    final RetryRunnable owner;

    PostRunnable(RetryRunnable owner) {
        super();
        this.owner = owner;
    }

    /**
     * Each post from RetryRunnable calls initViews once.
     */
    public final void run() {
        owner.activity.initViews();
    }
}
