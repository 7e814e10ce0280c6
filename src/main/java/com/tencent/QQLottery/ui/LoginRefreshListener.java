package com.tencent.QQLottery.ui;

import android.os.Message;

import com.tencent.QQLottery.view.Refreshable;

final class LoginRefreshListener implements Refreshable {
    final LoginActivity activity;

    LoginRefreshListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public final void onRefresh() {
        Message message = new Message();
        message.what = 1;
        activity.loginCallback.sendMessage(message);
    }
}
