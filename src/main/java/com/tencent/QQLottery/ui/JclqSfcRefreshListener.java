package com.tencent.QQLottery.ui;

import android.os.Message;

import com.tencent.QQLottery.view.ViewActionCallback;

final class JclqSfcRefreshListener implements ViewActionCallback {
    final JclqSfcBuyActivity activity;

    JclqSfcRefreshListener(JclqSfcBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onViewAction() {
        // Sends an empty message, what 0, to the activity's inputHandler on every view action.
        Message msg = new Message();
        this.activity.inputHandler.sendMessage(msg);
    }
}
