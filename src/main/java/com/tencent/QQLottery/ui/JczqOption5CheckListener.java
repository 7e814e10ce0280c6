package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

/**
 * Check handler for clearance option 5. Every toggle, refused or not, leaves single mode.
 */
final class JczqOption5CheckListener implements CompoundButton.OnCheckedChangeListener {

	final JczqBuyActivity activity;

	JczqOption5CheckListener(final JczqBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.clearanceSelected[5] = isChecked;
		if (!activity.canSelectMore() && isChecked) {
			activity.clearanceSelected[5] = false;
			// This undoes the tick without calling the listener again; the flag stays unset, so
			// the totals need no refresh.
			buttonView.setChecked(false);
		} else {
			activity.clearanceSelected[5] = isChecked;
			activity.showSelectedInfo(activity.clearanceOptions[5]);
			activity.calculateMixedTotals();
			activity.updateTotalLabel();
		}
		// Runs after both branches, so even a refused check clears singleMode.
		activity.singleMode = false;
		activity.updateDoubleChanceState();
	}
}
