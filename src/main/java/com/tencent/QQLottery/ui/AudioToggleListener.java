/*
 * Flips soundEnabled on each click and shows the matching speaker image on the clicked view.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class AudioToggleListener implements View.OnClickListener
{
  final Jk3Activity activity;

  AudioToggleListener(Jk3Activity jk3Activity)
  {
    this.activity = jk3Activity;
  }

  @Override
  public final void onClick(View view)
  {
    // The flag flips before playSound runs, so that call already sees the new setting.
    this.activity.soundEnabled = (!this.activity.soundEnabled);
    this.activity.playSound(R.raw.btn_click);
    if (this.activity.soundEnabled)
    {
      view.setBackgroundResource(R.drawable.xk3_audio);
      return;
    }
    view.setBackgroundResource(R.drawable.xk3_aute);
  }
}
