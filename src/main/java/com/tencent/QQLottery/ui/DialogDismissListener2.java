/*
 * Closes the activity's popupWindow on click, with no sound and no other change of state.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class DialogDismissListener2 implements View.OnClickListener
{
  final Jk3Activity activity;

  DialogDismissListener2(Jk3Activity jk3Activity)
  {
    this.activity = jk3Activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.popupWindow.dismiss();
  }
}
