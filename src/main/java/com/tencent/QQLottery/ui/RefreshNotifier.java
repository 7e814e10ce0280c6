/*
 * Turns each onViewAction callback into an empty Message sent to the activity's resultHandler, so
 * the work runs through that handler rather than inside the callback.
 */
package com.tencent.QQLottery.ui;

import android.os.Message;

import com.tencent.QQLottery.view.ViewActionCallback;

final class RefreshNotifier implements ViewActionCallback {

    final JclqHhBuyActivity activity;

    RefreshNotifier(JclqHhBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewAction() {
        Message msg = new Message();
        activity.resultHandler.sendMessage(msg);
    }
}
