/*
 * Dialog button handler that dismisses the dialog, then resubmits the typed verify code for the
 * account captured at construction.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class PasswordRetryListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;
    private final String account;

    PasswordRetryListener(LoginActivity loginactivity, String s) {
        activity = loginactivity;
        account = s;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        // getBytes() encodes the text in the platform default charset.
        activity.loginRequest.checkVerifyCode(account, activity.verifyCodeEdit.getText().toString().getBytes(), activity.sigInfo);
    }
}
