/*
 * Click handler that closes its dialog and asks loginRequest for a fresh verify image for the
 * stored account.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.view.View;

final class RegisterConfirmListener implements View.OnClickListener {
    final LoginActivity activity;
    private final AlertDialog dialog;
    private final String account;

    RegisterConfirmListener(LoginActivity loginactivity, AlertDialog alertdialog, String s) {
        activity = loginactivity;
        dialog = alertdialog;
        account = s;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // Hides the old image and shows the loading layout while the new image is requested.
        activity.verifyImage.setVisibility(View.GONE);
        activity.verifyLoadingLayout.setVisibility(View.VISIBLE);
        activity.loginRequest.refreshVerifyImage(account);
    }
}
