/*
 * Touch handler for the number grid that lets a finger select items by pressing and dragging, and
 * scrolls the enclosing scroll view by hand. Every event is consumed, so the view's own touch
 * handling never runs.
 */
package com.tencent.QQLottery.ui.base;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

final class ChooseTouchListener implements View.OnTouchListener {
    final DigitalChooseBaseActivity activity;

    ChooseTouchListener(DigitalChooseBaseActivity activity) {
        super();
        this.activity = activity;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        View item = activity.findItem(v, event);
        if (item != null) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.touchY = event.getY();
                activity.touchScrollY = v.getScrollY();
                int ii = activity.getItemIndex(v);
                // Down and move both pass the item under the finger and its tag to selectItem, so
                // dragging across items selects each one the finger reaches.
                DigitalChooseBaseActivity.selectItem(activity, item, item.getTag().toString(), item.getTag(), ii);
                break;
            case MotionEvent.ACTION_MOVE:
                ii = activity.getItemIndex(v);
                DigitalChooseBaseActivity.selectItem(activity, item, item.getTag().toString(), item.getTag(), ii);
                break;
            case MotionEvent.ACTION_UP:
                // Up flips the checkbox only when the view's scroll position is the same as it was
                // at down, so a drag that scrolled does not toggle it.
                if (activity.touchScrollY == v.getScrollY()) {
                    CheckBox c = (CheckBox) item;
                    c.setChecked(!c.isChecked());
                }
                break;
            }
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_OUTSIDE:
            activity.onTouchEnd();
            break;
        case MotionEvent.ACTION_DOWN:
            activity.touchY = event.getY();
            activity.touchScrollY = v.getScrollY();
            break;
        }
        // Scrolls once the finger is more than 20 px from touchY; a finger that moves up from 100
        // to 70 scrolls the view by 30.
        if (Math.abs(event.getY() - activity.touchY) > 20) {
            activity.scrollView.scrollBy(0, (int) (activity.touchY - event.getY()));
        }
        return true;
    }
}
