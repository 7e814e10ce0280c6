/*
 * Forces rememberPasswordCheck off whenever the watched button is unchecked; checking the watched
 * button leaves rememberPasswordCheck unchanged.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class PwdCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final LoginActivity loginActivity;

  PwdCheckListener(LoginActivity paramLoginActivity)
  {
    this.loginActivity = paramLoginActivity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    if (!paramBoolean)
      this.loginActivity.rememberPasswordCheck.setChecked(false);
  }
}
