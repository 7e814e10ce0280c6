/*
 * Toggles one group of a FloatExpandableListView on click, after resetting the class-wide state.
 * It then posts a GroupLayoutRunnable, so the parent is laid out again after the toggle.
 */
package com.tencent.QQLottery.view;

import android.os.Handler;
import android.view.View;

final class GroupClickListener implements View.OnClickListener {

	final FloatExpandableListView owner;
	private final int            groupPosition;

	GroupClickListener(FloatExpandableListView owner, int groupPosition) {
		this.owner = owner;
		this.groupPosition = groupPosition;
	}

	@Override
	public final void onClick(View v) {

		FloatExpandableListView.resetState();

		if (owner.isGroupExpanded(groupPosition)) {
			owner.collapseGroup(groupPosition);

		}
		else {
			owner.expandGroup(groupPosition);
		}

		Handler handler = new Handler();

		handler.post(new GroupLayoutRunnable(this));
	}
}
