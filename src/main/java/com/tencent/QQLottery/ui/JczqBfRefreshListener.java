/*
 * View-action callback that sends an empty message, with what 0, to the activity's updateHandler
 * each time the action fires.
 */
package com.tencent.QQLottery.ui;

import android.os.Message;

import com.tencent.QQLottery.view.ViewActionCallback;

final class JczqBfRefreshListener implements ViewActionCallback {
    final JczqBfBuyActivity activity;

    JczqBfRefreshListener(JczqBfBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onViewAction() {
        Message msg = new Message();
        this.activity.updateHandler.sendMessage(msg);
    }
}
