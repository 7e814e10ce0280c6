/*
 * Highlights a row while it is pressed. A down event paints a fixed rgb color; up, cancel or
 * outside clears the background.
 */
package com.tencent.QQLottery.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class K3BuyTouchListener implements View.OnTouchListener {
    final K3BuyActivity activity;
    private final View view;

    K3BuyTouchListener(K3BuyActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                this.view.setBackgroundDrawable(null);
                break;
            case MotionEvent.ACTION_DOWN:
                this.view.setBackgroundColor(Color.rgb(203, 227, 255));
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
