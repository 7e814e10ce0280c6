/*
 * Gives a row a touch highlight. Action code 0 paints the given view with a fixed RGB colour, and
 * codes 1, 3 and 4 clear its background.
 */
package com.tencent.QQLottery.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class TouchHighlightListener implements View.OnTouchListener {
    final SsqBuyActivity activity;
    private final View view;

    TouchHighlightListener(SsqBuyActivity ssqBuyActivity, View highlightView) {
        this.activity = ssqBuyActivity;
        this.view = highlightView;
    }

    @Override
    public final boolean onTouch(View touchedView, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                this.view.setBackgroundColor(Color.rgb(203, 227, 255));
                break;
            case 1:
            case 3:
            case 4:
                this.view.setBackgroundDrawable(null);
                break;
        }
        // Returning false leaves the touch unconsumed, so the view's click handling still receives
        // the event.
        return false;
    }
}
