/*
 * Cancel handler that closes activity.registerDialog, whichever dialog sent the click. It then
 * stops the progress animation and shows the login form again in place of the progress layout.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;
import android.view.View;

final class LoginCancelListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    LoginCancelListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        activity.registerDialog.dismiss();
        activity.progressAnimation.stop();
        activity.loginProgressLayout.setVisibility(View.GONE);
        activity.loginInfoLayout.setVisibility(View.VISIBLE);
    }
}
