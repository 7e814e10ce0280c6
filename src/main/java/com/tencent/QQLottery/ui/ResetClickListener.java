/*
 * Removes all chips, resets the bet through Jk3Activity.resetBet and closes clearPopup, in that
 * order.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class ResetClickListener implements View.OnClickListener
{
  final Jk3Activity activity;

  ResetClickListener(Jk3Activity jk3Activity)
  {
    this.activity = jk3Activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.clearAllChips();
    Jk3Activity.resetBet(this.activity);
    this.activity.clearPopup.dismiss();
  }
}
