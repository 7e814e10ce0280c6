/*
 * Gives a bet row press feedback: ACTION_DOWN paints it with item_press, and up, cancel or outside
 * clears the background again.
 */
package com.tencent.QQLottery.ui;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.QQLottery.R;

/**
 * 十一运夺金投注列表项触摸事件监听器。
 */
final class SyydjBuyItemTouchListener implements View.OnTouchListener {
    final SyydjBuyActivity activity;
    /**
     * The row whose background changes; it need not be the same view as the v passed to onTouch.
     */
    private final View view;

    SyydjBuyItemTouchListener(SyydjBuyActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            view.setBackgroundColor(activity.getResources().getColor(R.color.item_press));
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_OUTSIDE:
            // A null drawable removes the pressed color along with any background the row had
            // before.
            view.setBackgroundDrawable(null);
            break;
        }
        // Returning false lets the event reach the row's own click and long-click handling, so the
        // long-press delete still fires.
        return false;
    }
}
