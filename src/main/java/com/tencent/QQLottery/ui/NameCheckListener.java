/*
 * Forces rememberNameCheck on whenever the watched button becomes checked; unchecking the watched
 * button leaves rememberNameCheck as it is.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class NameCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final LoginActivity loginActivity;

  NameCheckListener(LoginActivity paramLoginActivity)
  {
    this.loginActivity = paramLoginActivity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    if (paramBoolean)
      this.loginActivity.rememberNameCheck.setChecked(true);
  }
}
