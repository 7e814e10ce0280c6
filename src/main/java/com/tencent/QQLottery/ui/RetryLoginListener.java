/*
 * Submits the captcha answer: after closing the dialog it sends the typed verify code as bytes,
 * with the activity's stored sigInfo, to checkVerifyCode for the saved account.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class RetryLoginListener
  implements DialogInterface.OnClickListener
{
  final LoginActivity loginActivity;
  private final String account;

  RetryLoginListener(LoginActivity paramLoginActivity, String paramString)
  {
    this.loginActivity = paramLoginActivity;
    this.account = paramString;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    // getBytes uses the platform default charset, so non-ASCII input is encoded in that charset.
    this.loginActivity.loginRequest.checkVerifyCode(this.account, this.loginActivity.verifyCodeEdit.getText().toString().getBytes(), this.loginActivity.sigInfo);
  }
}
