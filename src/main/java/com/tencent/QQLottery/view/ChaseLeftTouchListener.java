/*
 * Touch handler that sets the ChaseView decrease button's background to multiple_left on press and
 * again on release, cancel or outside touch.
 */
package com.tencent.QQLottery.view;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.QQLottery.R;

final class ChaseLeftTouchListener
  implements View.OnTouchListener {
  final ChaseView chaseView;

  ChaseLeftTouchListener(ChaseView paramChaseView) {
    this.chaseView = paramChaseView;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    // Cases 0, 1, 3 and 4 are ACTION_DOWN, ACTION_UP, ACTION_CANCEL and ACTION_OUTSIDE.
    switch (paramMotionEvent.getAction()) {
      case 0:
        this.chaseView.decreaseButton.setBackgroundResource(R.drawable.multiple_left);
        return false;
      case 1:
      case 3:
      case 4:
        this.chaseView.decreaseButton.setBackgroundResource(R.drawable.multiple_left);
        break;
      }
    // Returning false leaves the event unconsumed, so the button's click listener still runs.
    return false;
  }
}
