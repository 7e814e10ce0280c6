/*
 * When an animation ends while the activity is still marked as shaking, this listener hides the
 * stopped dice row and unhighlights the given ball view. It then places a chip of the current
 * mainGameType on that view and refreshes the total.
 */
package com.tencent.QQLottery.ui;

import android.view.animation.Animation;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.view.HZ;

final class AnimationEndListener
  implements Animation.AnimationListener
{
  final Jk3Activity activity;
  private final HZ ballView;

  AnimationEndListener(Jk3Activity jk3Activity, HZ hz)
  {
    this.activity = jk3Activity;
    this.ballView = hz;
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    if (this.activity.isShaking)
    {
      // Clearing isShaking first makes any later end event skip this block, so one shake places
      // one chip. The 8 passed below is View.GONE.
      this.activity.isShaking = false;
      this.activity.diceStopLl.setVisibility(8);
      this.ballView.unhighlight();
      this.activity.playSound(R.raw.hz_select);
      this.activity.addChip(this.ballView, this.activity.mainGameType);
      this.activity.updateTotal();
    }
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }
}
