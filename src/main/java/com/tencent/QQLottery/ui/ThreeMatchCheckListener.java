package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

/**
 * Check handler for index 1 of selectedFlags and playNames; the flag is set before canSelectMore()
 * runs.
 */
final class ThreeMatchCheckListener implements CompoundButton.OnCheckedChangeListener {

	final JczqBqSpfBuyActivity activity;

	ThreeMatchCheckListener(final JczqBqSpfBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.selectedFlags[1] = isChecked;
		if (!JczqBqSpfBuyActivity.isWithinMaxBets(activity) && isChecked) {
			activity.selectedFlags[1] = false;
			// setChecked undoes the tick without calling this listener again; the flag stays
			// unset, so there is nothing to recalculate.
			buttonView.setChecked(false);
			return;
		}
		activity.selectedFlags[1] = isChecked;
		JczqBqSpfBuyActivity.toggleSelectedKey(activity, activity.playNames[1]);
		activity.calculateBets();
		activity.showBetInfo();
	}
}
