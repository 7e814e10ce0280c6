/*
 * Receives the result of a login request and passes it to the activity, where code 0 means success
 * and any other code is a failure.
 */
package com.tencent.QQLottery.ui;

import oicq.wlogin_sdk.request.d;
import oicq.wlogin_sdk.request.j;

final class LoginCallback extends j {
    final LotteryMainActivity activity;

    LoginCallback(LotteryMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(String account, d sigSnapshot, int code) {
        if (code == 0) {
            activity.onLoginSuccess(account, sigSnapshot);
        } else {
            // The progress dialog is dismissed before the failure is shown, so it does not stay
            // above the message.
            activity.progressDialog.dismiss();
            activity.showLoginFailure(account, code);
        }
    }
}
