/*
 * Requests a new captcha picture for the stored account. It closes the given dialog, hides the
 * current verify image, shows the loading layout, and calls refreshVerifyImage on the activity's
 * login request.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.view.View;

final class RetryCodeClickListener
  implements View.OnClickListener
{
  final LoginActivity loginActivity;
  private final AlertDialog dialog;
  private final String account;

  RetryCodeClickListener(LoginActivity paramLoginActivity, AlertDialog paramAlertDialog, String paramString)
  {
    this.loginActivity = paramLoginActivity;
    this.dialog = paramAlertDialog;
    this.account = paramString;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
    // The image is hidden before the request so the loading layout takes its place until something
    // shows the image again.
    this.loginActivity.verifyImage.setVisibility(8);
    this.loginActivity.verifyLoadingLayout.setVisibility(0);
    this.loginActivity.loginRequest.refreshVerifyImage(this.account);
  }
}
