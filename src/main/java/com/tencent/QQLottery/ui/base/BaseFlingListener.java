package com.tencent.QQLottery.ui.base;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class BaseFlingListener extends GestureDetector.SimpleOnGestureListener {
    final BaseActivity activity;

    public BaseFlingListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Horizontal swipes are tested first: more than 50 px sideways with under 50 px vertical
        // drift. A rightward swipe finishes the activity and is consumed; a leftward one is
        // consumed with no action.
        if (e2.getX() - e1.getX() > 50.0f && Math.abs(e2.getY() - e1.getY()) < 50.0f) {
            this.activity.finishSelf();
            return true;
        } else if (e1.getX() - e2.getX() > 50.0f && Math.abs(e2.getY() - e1.getY()) < 50.0f) {
            return true;
        } else if (e2.getY() - e1.getY() > 50.0f) {
            this.activity.isPageLocked();
            return false;
        } else if (e1.getY() - e2.getY() <= 50.0f) {
            return false;
        } else {
            this.activity.isLoading();
            return false;
        }
    }
}
