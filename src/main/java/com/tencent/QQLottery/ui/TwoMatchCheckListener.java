package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

 /**
  * Check handler for index 0 of selectedFlags and playNames; a refused check is rolled back.
  */
 final class TwoMatchCheckListener implements CompoundButton.OnCheckedChangeListener {

	final JczqBqSpfBuyActivity activity;

	TwoMatchCheckListener(final JczqBqSpfBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.selectedFlags[0] = isChecked;
		if (!JczqBqSpfBuyActivity.isWithinMaxBets(activity) && isChecked) {
			activity.selectedFlags[0] = false;
			// This call undoes the tick without calling the listener again; the flag stays
			// unset, so there is nothing to recalculate.
			buttonView.setChecked(false);
			return;
		}
		JczqBqSpfBuyActivity.toggleSelectedKey(activity, activity.playNames[0]);
		activity.calculateBets();
		activity.showBetInfo();
	}
}
