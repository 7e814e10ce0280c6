/*
 * Handles messages for LoginActivity: what 1 smoothly scrolls scrollView down to the login
 * button's bottom edge. Every message, including what 1, then goes on to Handler.handleMessage.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class ScrollHandler extends Handler {
    final LoginActivity activity;

    ScrollHandler(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch (message.what) {
        case 1:
             activity.scrollView.smoothScrollTo(0, activity.loginButton.getBottom());
        default:
            break;
        }
        super.handleMessage(message);
    }
}
