/*
 * Gives a ticket row press feedback. The row is tinted with item_press on ACTION_DOWN (0) and
 * reset to transparent on UP (1), CANCEL (3) or OUTSIDE (4). MOVE (2) leaves the tint as it is.
 */
package com.tencent.QQLottery.ui;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.QQLottery.R;

final class ItemPressTouchListener implements View.OnTouchListener {
    private final View itemView;
    final QxcBuyActivity qxcBuyActivity;

    ItemPressTouchListener(QxcBuyActivity qxcBuyActivity, View view) {
        this.qxcBuyActivity = qxcBuyActivity;
        this.itemView = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                this.itemView.setBackgroundColor(this.qxcBuyActivity.getResources().getColor(R.color.item_press));
                // Returning false leaves the event unconsumed, so the view's own click and
                // long-click handling still receives it.
                return false;
            case 1:
            case 3:
            case 4:
                this.itemView.setBackgroundColor(0);
                return false;
            case 2:
            default:
                return false;
        }
    }
}
