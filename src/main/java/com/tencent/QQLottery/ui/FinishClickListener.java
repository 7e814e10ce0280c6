/*
 * Plays the click sound and then finishes Jk3Activity, closing the screen.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class FinishClickListener implements View.OnClickListener
{
  final Jk3Activity activity;

  FinishClickListener(Jk3Activity jk3Activity)
  {
    this.activity = jk3Activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.playSound(R.raw.btn_click);
    this.activity.finish();
  }
}
