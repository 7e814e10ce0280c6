package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

/**
 * Check handler for index 2 of selectedFlags and playNames; the flag is set before canSelectMore()
 * runs.
 */
final class FourMatchCheckListener implements CompoundButton.OnCheckedChangeListener {

	final JczqBqSpfBuyActivity activity;

	FourMatchCheckListener(final JczqBqSpfBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.selectedFlags[2] = isChecked;
		if (!JczqBqSpfBuyActivity.isWithinMaxBets(activity) && isChecked) {
			activity.selectedFlags[2] = false;
			// setChecked undoes the tick without calling this listener again; the flag stays
			// unset, so there is nothing to recalculate.
			buttonView.setChecked(false);
			return;
		}
		activity.selectedFlags[2] = isChecked;
		JczqBqSpfBuyActivity.toggleSelectedKey(activity, activity.playNames[2]);
		activity.calculateBets();
		activity.showBetInfo();
	}
}
