package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class BdBuyCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final BdBuyActivity activity;
	private final int index;

	BdBuyCheckChangeListener(BdBuyActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Written first so validateGuoGuan sees the new choice.
		activity.checkedFlags[index] = isChecked;

		// Only a check can be rejected. setChecked(false) undoes it without calling this listener
		// again; the flag stays unset, so there is nothing to recalculate.
		if (!BdBuyActivity.access$3400(activity) && isChecked) {
			activity.checkedFlags[index] = false;
			buttonView.setChecked(false);
		} else {
			activity.checkedFlags[index] = isChecked;
			BdBuyActivity.access$1200(activity, activity.guoguanNames[index]);
			activity.calculateBets();
			activity.updateBalanceView();
		}
	}
}
