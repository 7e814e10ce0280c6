/*
 * Turns gestures into WheelView scrolling. A down during scrolling stops the Scroller and any
 * queued steps. A drag moves the wheel directly, and a fling starts the Scroller from the current
 * pixel position and hands off to WheelScrollHandler in mode 0.
 */
package com.tencent.QQLottery.wheelview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener that scrolls the wheel.
 */
final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

	final WheelView owner;

	WheelGestureListener(WheelView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final boolean onDown(MotionEvent event) {
		if (owner.scrolling) {
			owner.scroller.forceFinished(true);
			owner.cancelScrollMessages();
			return true;
		}
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

		int velocity = (int) -velocityY;

		owner.lastScrollY = owner.currentItem * owner.getItemHeight() + owner.scrollOffset;

		// Cyclic wheels get a range of ±Integer.MAX_VALUE; otherwise it runs from 0 to count ×
		// item height, e.g. 10 items of 40 px gives 0 to 400.
		int maxY = (owner.cyclic ? 0x7FFFFFFF : owner.adapter.getItemsCount() * owner.getItemHeight());
		int minY = (owner.cyclic ? -maxY : 0);

		owner.scroller.fling(0, owner.lastScrollY, 0, velocity / 2, 0, 0, minY, maxY);

		owner.startScrolling(0);

		return true;
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

		owner.notifyScrollingStarted();
		owner.scrollBy((int) -distanceY);

		return true;

	}
}
