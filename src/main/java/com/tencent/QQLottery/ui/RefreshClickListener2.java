/*
 * Plays the click sound and then calls confirmBet on Jk3Activity. Nothing else is checked here.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class RefreshClickListener2 implements View.OnClickListener
{
  final Jk3Activity activity;

  RefreshClickListener2(Jk3Activity jk3Activity)
  {
    this.activity = jk3Activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.playSound(R.raw.btn_click);
    this.activity.confirmBet();
  }
}
