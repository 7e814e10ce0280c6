/*
 * Handles the negative button of the captcha dialog. It closes that dialog, hides the soft
 * keyboard tied to the code input view, and then dismisses the activity's login progress dialog.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import com.tencent.QQLottery.util.LotteryUtils;

final class CaptchaCancelListener
  implements DialogInterface.OnClickListener
{
  final LoginActivity loginActivity;
  private final TextView inputView;

  CaptchaCancelListener(LoginActivity paramLoginActivity, TextView paramTextView)
  {
    this.loginActivity = paramLoginActivity;
    this.inputView = paramTextView;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    LotteryUtils.hideKeyboardForView(this.loginActivity.activity, this.inputView);
    // Closed last, so the progress dialog stays up until the captcha dialog and keyboard are both
    // gone.
    this.loginActivity.progressDialog.dismiss();
  }
}
