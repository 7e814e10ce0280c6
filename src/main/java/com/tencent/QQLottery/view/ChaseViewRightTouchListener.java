/*
 * Swaps the ChaseView increase button's background to the pressed image on touch down, and back to
 * the normal image when the touch ends, is cancelled or lands outside.
 */
package com.tencent.QQLottery.view;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.QQLottery.R;

final class ChaseViewRightTouchListener implements View.OnTouchListener {
    final ChaseView chaseView;

    ChaseViewRightTouchListener(ChaseView chaseView) {
        this.chaseView = chaseView;
    }

    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                chaseView.increaseButton.setBackgroundResource(R.drawable.inc_loty_pressed);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                chaseView.increaseButton.setBackgroundResource(R.drawable.inc_loty);
                break;
        }
        // Returning false leaves the event unconsumed, so the button's own click handling still
        // runs after the image swap.
        return false;
    }

}
