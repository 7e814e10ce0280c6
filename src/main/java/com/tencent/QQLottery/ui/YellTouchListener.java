/*
 * Touch listener that records while the view is held: a press starts recording on
 * OuGuanYellActivity, and an up, cancel or outside event stops it.
 */
package com.tencent.QQLottery.ui;

import android.view.MotionEvent;
import android.view.View;

final class YellTouchListener implements View.OnTouchListener {

	final OuGuanYellActivity activity;

	YellTouchListener(OuGuanYellActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		int eve = event.getAction();
		switch (eve) {
		case 0:
			this.activity.startRecording();
			break;

		case 1:
		case 3:
		case 4:
			this.activity.stopRecording();
			break;

		default:
			break;
		}
		// Returning false leaves the event unconsumed.
		return false;
	}
}
