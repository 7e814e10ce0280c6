/*
 * Shows the password delete button only while the password field has focus and holds text, and
 * moves the cursor to the end when focus arrives.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class PwdFocusListener
  implements View.OnFocusChangeListener
{
  final LoginActivity loginActivity;

  PwdFocusListener(LoginActivity paramLoginActivity)
  {
    this.loginActivity = paramLoginActivity;
  }

  @Override
  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      this.loginActivity.pwdInput.setSelection(this.loginActivity.pwdInput.getText().length());
      // 0 is View.VISIBLE and 8 is View.GONE, so a field of length 0 keeps the button gone.
      this.loginActivity.pwdDeleteButton.setVisibility(this.loginActivity.pwdInput.getText().length() > 0 ? 0 : 8);
    }
    else
    {
      this.loginActivity.pwdDeleteButton.setVisibility(8);
    }
  }
}
