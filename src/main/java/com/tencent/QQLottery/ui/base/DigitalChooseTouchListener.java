/*
 * Touch handler that drives the activity's ball views and its ScrollView. onBallTouch maps the
 * event to a ball view. For a ball, down and move show its hint, and up toggles its CheckBox if
 * the scroll position did not change. Every event then records down state, closes the popup on up,
 * cancel or outside, and scrolls manually past 20 px of drift. It always returns true, consuming
 * the touch.
 */
package com.tencent.QQLottery.ui.base;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

final class DigitalChooseTouchListener implements View.OnTouchListener {
    final DigitalChooseBaseActivity activity;

    DigitalChooseTouchListener(DigitalChooseBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int corner;
        View tV = this.activity.onBallTouch(v, event);
        if (tV != null) {
            switch (event.getAction()) {
                // On ACTION_DOWN (0), downTouchY keeps the touch's y and downScrollY the scrollY.
                // ACTION_MOVE (2) repeats the ball update.
                case 0:
                    ((DigitalChooseBaseActivity) this.activity).downTouchY = event.getY();
                    ((DigitalChooseBaseActivity) this.activity).downScrollY = v.getScrollY();
                    corner = this.activity.getBallId(v);
                    DigitalChooseBaseActivity.showBallHint(this.activity, tV, tV.getTag().toString(), tV.getTag(), corner);
                    break;
                case 2:
                    corner = this.activity.getBallId(v);
                    DigitalChooseBaseActivity.showBallHint(this.activity, tV, tV.getTag().toString(), tV.getTag(), corner);
                    break;
                case 1:
                    // A tap toggles only if downScrollY still equals the view's scrollY, so a
                    // touch that scrolled does not change the selection.
                    if (((DigitalChooseBaseActivity) this.activity).downScrollY == v.getScrollY()) {
                        ((CheckBox) tV).setChecked(!((CheckBox) tV).isChecked());
                        break;
                    }
                    break;
            }
        }
        // Down state is recorded here for every touch, including ones not on a ball.
        switch (event.getAction()) {
            case 0:
                ((DigitalChooseBaseActivity) this.activity).downTouchY = event.getY();
                ((DigitalChooseBaseActivity) this.activity).downScrollY = v.getScrollY();
                break;
            case 1:
            case 3:
            case 4:
                this.activity.dismissPopup();
                break;
        }
        // E.g. down at y=100 and an event at y=130: the drift of 30 exceeds 20, so the view
        // scrolls by 100 - 130 = -30 px.
        if (Math.abs(event.getY() - ((DigitalChooseBaseActivity) this.activity).downTouchY) > 20.0f) {
            this.activity.scrollView.scrollBy(0, (int) (((DigitalChooseBaseActivity) this.activity).downTouchY - event.getY()));
        }
        return true;
    }
}
