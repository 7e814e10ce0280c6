/*
 * Touch handler that sets the MultipleView increase button's background to multiple_right on
 * press, release, cancel or outside touch.
 */
package com.tencent.QQLottery.view;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.QQLottery.R;

final class MultipleRightTouchListener
  implements View.OnTouchListener {
  final MultipleView multipleView;

  MultipleRightTouchListener(MultipleView paramMultipleView) {
    this.multipleView = paramMultipleView;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    switch (paramMotionEvent.getAction()) {
    case MotionEvent.ACTION_DOWN:
      multipleView.increaseButton.setBackgroundResource(R.drawable.multiple_right);
      return false;
    case MotionEvent.ACTION_CANCEL:
    case MotionEvent.ACTION_OUTSIDE:
    case MotionEvent.ACTION_UP:
      multipleView.increaseButton.setBackgroundResource(R.drawable.multiple_right);
      break;
    }
    // Returning false leaves the event unconsumed, so the button's click listener still runs
    // afterwards.
    return false;
  }
}
