/*
 * Updates the password delete button after each edit: it is visible only when the edited text is
 * non-empty and the password field is focused, the same rule as the focus listener.
 */
package com.tencent.QQLottery.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class PwdTextWatcher
  implements TextWatcher
{
  final LoginActivity loginActivity;

  private PwdTextWatcher(LoginActivity paramLoginActivity)
  {
    this.loginActivity = paramLoginActivity;
  }

  /**
   * The byte argument is ignored; this constructor only delegates to the private one.
   */
  PwdTextWatcher(LoginActivity paramLoginActivity, byte paramByte)
  {
    this(paramLoginActivity);
  }

  @Override
  public final void afterTextChanged(Editable paramEditable)
  {
    // Both conditions must hold, so text set while the password field is unfocused leaves the
    // button gone.
    if ((paramEditable.length() > 0) && (this.loginActivity.pwdInput.isFocused()))
      this.loginActivity.pwdDeleteButton.setVisibility(0);
    else
      this.loginActivity.pwdDeleteButton.setVisibility(8);
  }

  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
