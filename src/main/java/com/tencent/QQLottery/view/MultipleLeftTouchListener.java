/*
 * Touch handler that sets the MultipleView decrease button's background to multiple_left on press
 * and again on release, cancel or outside touch.
 */
package com.tencent.QQLottery.view;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.QQLottery.R;

final class MultipleLeftTouchListener
  implements View.OnTouchListener {
  final MultipleView multipleView;

  MultipleLeftTouchListener(MultipleView paramMultipleView) {
    this.multipleView = paramMultipleView;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    switch(paramMotionEvent.getAction()) {
    case MotionEvent.ACTION_DOWN:
      multipleView.decreaseButton.setBackgroundResource(R.drawable.multiple_left);
      return false;
    case MotionEvent.ACTION_CANCEL:
    case MotionEvent.ACTION_OUTSIDE:
    case MotionEvent.ACTION_UP:
      multipleView.decreaseButton.setBackgroundResource(R.drawable.multiple_left);
      break;
    }
    // Returning false leaves the event unconsumed, so the button's click listener still runs
    // afterwards.
    return false;
  }
}
