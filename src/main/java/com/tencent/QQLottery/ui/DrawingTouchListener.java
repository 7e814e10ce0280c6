/*
 * Hides the soft keyboard on every touch of the view it is set on. It returns false so the touch
 * still reaches the view's normal handling.
 */
package com.tencent.QQLottery.ui;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.QQLottery.util.LotteryUtil;

final class DrawingTouchListener implements View.OnTouchListener {
	final MyDrawingActivity activity;
    
    DrawingTouchListener(MyDrawingActivity activity)
    {
	    this.activity = activity;
    }

	public final boolean onTouch(View view, MotionEvent event) {
		LotteryUtil.hideKeyboard(this.activity);
		return false;
	}
}
