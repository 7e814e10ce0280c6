/*
 * Posted after a group toggle; asks the list's parent to lay out again, and that parent must be a
 * FrameLayout or the cast throws.
 */
package com.tencent.QQLottery.view;

import android.widget.FrameLayout;

final class GroupLayoutRunnable implements Runnable {
	final GroupClickListener owner;

	GroupLayoutRunnable(GroupClickListener owner) {
		this.owner = owner;

	}

	@Override
	public final void run() {
		FrameLayout parent = (FrameLayout) owner.owner.getParent();
		parent.requestLayout();
	}
}
