/*
 * Gives rows on the lotto buy page press feedback. On touch down the stored view takes the
 * item_press colour, and on up, cancel or outside its background is cleared.
 */
package com.tencent.QQLottery.ui;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.QQLottery.R;

/**
 * 大乐透确认购买页触碰事件监听器。
 */
final class DltBuyTouchListener implements View.OnTouchListener {
    final DltBuyActivity activity;

    /**
     * This view may differ from the touched baseView; only this one is recoloured.
     */
    private final View view;

    DltBuyTouchListener(final DltBuyActivity activity, final View view) {
        this.activity = activity;
        this.view = view;
    }

    public final boolean onTouch(final View baseView,
            final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
            view.setBackgroundColor(activity.getResources().getColor(
                    R.color.item_press));
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_OUTSIDE:
            view.setBackgroundDrawable(null);
            break;
        }
        // Returning false leaves the event unconsumed, so clicks and long clicks on the row still
        // fire.
        return false;
    }
}
