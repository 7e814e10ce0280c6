/*
 * Flips the activity's agreementAccepted flag on each click, plays the click sound, and sets the
 * clicked view's background to the selected or plain agreement image to match the new value.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class AgreeToggleListener implements View.OnClickListener
{
  final Jk3Activity activity;

  AgreeToggleListener(Jk3Activity jk3Activity)
  {
    this.activity = jk3Activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.playSound(R.raw.btn_click);
    // The background is chosen from the flag after it flips, so the image always shows the current
    // state.
    this.activity.agreementAccepted = (!this.activity.agreementAccepted);
    if (this.activity.agreementAccepted)
    {
      view.setBackgroundResource(R.drawable.jk3_userxiyi_selected);
      return;
    }
    view.setBackgroundResource(R.drawable.jk3_userxiyi);
  }
}
