/*
 * Applies the stored page-load progress when message 1 arrives. It copies loadCount into the bar
 * and changes the bar's visibility once loadCount is exactly 100. Other message codes are ignored.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class UserAgreeHandler extends Handler {
    final UserAgreeInfoActivity activity;

    UserAgreeHandler(UserAgreeInfoActivity userAgreeInfoActivity) {
        this.activity = userAgreeInfoActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            this.activity.progressBar.setProgress(this.activity.loadCount);
            if (this.activity.loadCount == 100) {
                this.activity.progressBar.setVisibility(8);
            }
        }
    }
}
