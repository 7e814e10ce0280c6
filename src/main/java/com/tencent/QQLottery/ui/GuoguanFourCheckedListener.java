package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

 /**
  * Check handler for index 2 of selectedFlags and playNames; a refused check is rolled back.
  */
 final class GuoguanFourCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final JczqBfBuyActivity activity;

	GuoguanFourCheckedListener(final JczqBfBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.checkedClearances[2] = isChecked;
		if (!JczqBfBuyActivity.isWithinMaxBets(activity) && isChecked) {
			activity.checkedClearances[2] = false;
			// setChecked undoes the tick without calling this listener again; the flag stays
			// unset, so there is nothing to recalculate.
			buttonView.setChecked(false);
			return;
		}
		activity.checkedClearances[2] = isChecked;
		JczqBfBuyActivity.toggleSelectedTitle(activity, activity.clearanceOptions[2]);
		activity.calculateBets();
		activity.refreshBottomView();
	}
}
