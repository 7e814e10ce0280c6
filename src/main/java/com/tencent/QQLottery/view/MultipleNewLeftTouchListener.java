/*
 * Sets the decrease control's background drawable on press and on release-type touches without
 * consuming them.
 */
package com.tencent.QQLottery.view;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.QQLottery.R;

final class MultipleNewLeftTouchListener
  implements View.OnTouchListener
{
  final MultipleNewView multipleView;

  MultipleNewLeftTouchListener(MultipleNewView multipleView)
  {
    this.multipleView = multipleView;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // Actions 0, 1, 3 and 4 are ACTION_DOWN, ACTION_UP, ACTION_CANCEL and ACTION_OUTSIDE; others
    // are ignored.
    switch (event.getAction())
    {
    case 0:
      this.multipleView.decreaseButton.setBackgroundResource(R.drawable.multiple_left);
      break;
    case 1:
    case 3:
    case 4:
      this.multipleView.decreaseButton.setBackgroundResource(R.drawable.multiple_left);
      break;
    default:
      break;
    }
    // Returning false leaves the event unconsumed, so the control's click listener still fires.
    return false;
  }
}
