/*
 * Passes ball callbacks on to Jk3Activity. Drop events and added drag views go to its static
 * helpers. A touch places a chip of the current mainGameType, plays the select sound and updates
 * the total, but only when the touch point lies on the touched view.
 */
package com.tencent.QQLottery.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.view.BallCallback;
import com.tencent.QQLottery.view.HZ;

final class BallSelectListener
  implements BallCallback
{
  final Jk3Activity activity;

  BallSelectListener(Jk3Activity jk3Activity)
  {
    this.activity = jk3Activity;
  }

  @Override
  public final void onBallDropped(int x, int y, HZ hz)
  {
    Jk3Activity.dropChips(this.activity, x, y, hz);
  }

  @Override
  public final void onBallViewAdded(ImageView imageView, LinearLayout.LayoutParams layoutParams)
  {
    Jk3Activity.showDragView(this.activity, imageView, layoutParams);
  }

  @Override
  public final void onBallTouched(int x, int y, HZ hz)
  {
    // The bounds come from getLocationOnScreen, so x and y must be screen coordinates. Points on
    // the edges count as inside.
    int width = hz.getWidth();
    int height = hz.getHeight();
    int[] location = new int[2];
    hz.getLocationOnScreen(location);
    int left = location[0];
    int top = location[1];
    // Only a touch inside the area places a chip
    if ((x < left) || (x > left + width) || (y < top) || (y > top + height))
      return;
    this.activity.playSound(R.raw.hz_select);
    this.activity.addChip(hz, this.activity.mainGameType);
    this.activity.updateTotal();
  }
}
