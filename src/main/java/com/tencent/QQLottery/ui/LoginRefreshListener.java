/*
 * On its view action, sends a message with what set to 1 to activity.resultHandler; ScrollHandler
 * answers what 1 by scrolling to the login button.
 */
package com.tencent.QQLottery.ui;

import android.os.Message;

import com.tencent.QQLottery.view.ViewActionCallback;

final class LoginRefreshListener implements ViewActionCallback {
    final LoginActivity activity;

    LoginRefreshListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public final void onViewAction() {
        Message message = new Message();
        message.what = 1;
        activity.resultHandler.sendMessage(message);
    }
}
