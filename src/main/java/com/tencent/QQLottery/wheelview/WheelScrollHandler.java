/*
 * Steps a Scroller run one message at a time. Each message advances the Scroller and applies
 * lastScrollY minus the new Y through scrollBy, so the wheel moves opposite to the Scroller's Y.
 * It posts itself again until the Scroller finishes. Mode 0 (fling) then snaps through
 * finishScrolling, and mode 1 ends through stopScrolling.
 */
package com.tencent.QQLottery.wheelview;

import android.os.Handler;
import android.os.Message;

final class WheelScrollHandler extends Handler {

	final WheelView owner;

	WheelScrollHandler(WheelView owner) {
		super();
		this.owner = owner;
	}

	public final void handleMessage(Message msg) {
		this.owner.scroller.computeScrollOffset();
		int currY = this.owner.scroller.getCurrY();
		int delta = this.owner.lastScrollY - currY;
		this.owner.lastScrollY = currY;
		if (delta != 0) {
			this.owner.scrollBy(delta);
		}

		// scrolling is not finished when it comes to final Y
		// so, finish it manually
		if (Math.abs(currY - this.owner.scroller.getFinalY()) <= 0) {
			currY = this.owner.scroller.getFinalY();
			this.owner.scroller.forceFinished(true);
		}
		if (!this.owner.scroller.isFinished()) {
			this.owner.scrollHandler.sendEmptyMessage(msg.what);
		}
		else if (msg.what == 0) {
			this.owner.finishScrolling();
		}
		else {
			this.owner.stopScrolling();
		}

	}
}
