/*
 * Sets the MultipleNewView decrease button's background on touch down, and again when the touch
 * ends, is cancelled or lands outside. Both branches use the same multiple_left drawable, so the
 * image looks the same pressed and released.
 */
package com.tencent.QQLottery.view;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.QQLottery.R;

final class MultipleNewViewLeftTouchListener implements View.OnTouchListener {

    final MultipleNewView multipleNewView;

    MultipleNewViewLeftTouchListener(MultipleNewView multipleNewView) {
        this.multipleNewView = multipleNewView;
    }

    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                multipleNewView.decreaseButton.setBackgroundResource(R.drawable.multiple_left);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                multipleNewView.decreaseButton.setBackgroundResource(R.drawable.multiple_left);
                break;
        }
        // Returning false leaves the event unconsumed, so the button's click listener still
        // receives the tap.
        return false;
    }
}
