/*
 * Turns a fling on the alarm settings screen into a close action. onFling checks how far the
 * finger moved and finishes the held activity when the move qualifies, and it reports every fling
 * as handled.
 */
package com.tencent.QQLottery.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.tencent.QQLottery.util.LogUtil;

public final class AlarmSettingFlingListener extends GestureDetector.SimpleOnGestureListener {
    final AlarmSettingActivity activity;

    public AlarmSettingFlingListener(AlarmSettingActivity alarmSettingActivity) {
        this.activity = alarmSettingActivity;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        // Logs the start X minus the end X, so a rightward swipe logs a negative number: a swipe
        // from x=100 to x=180 logs -80.
        LogUtil.log("gesture", "%s", "onFling x:" + (motionEvent.getX() - motionEvent2.getX()));
        // A mostly horizontal swipe to the right closes the screen
        if (motionEvent2.getX() - motionEvent.getX() > 50.0f && Math.abs(motionEvent2.getY() - motionEvent.getY()) < 50.0f) {
            this.activity.finish();
        }
        return true;
    }
}
