/*
 * Keeps the chosen numbers in step with the ball checkboxes, keyed by the button's text, then
 * recomputes the bet count and cost.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

/**
 * [勾选号码]Listener类：球的勾选状态按号码文字记入当前选号，再刷新注数金额
 */
final class BallCheckListener implements CompoundButton.OnCheckedChangeListener {
	final Dlc11x5ChooseActivity activity;

	BallCheckListener(Dlc11x5ChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// The set ignores adding a number twice and removing one it lacks, so a repeated event
			// leaves the selection unchanged.
			activity.selection.numbers.add(buttonView.getText().toString());
		} else {
			activity.selection.numbers.remove(buttonView.getText().toString());
		}
		Dlc11x5ChooseActivity.updateBetInfo(activity);
	}
}
