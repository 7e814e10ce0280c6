package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

/**
 * Keeps selection.backZone in step with the ball buttons by adding or removing each button's text
 * as it is checked or unchecked. It has no count limit, unlike the red-ball listener, and it
 * recomputes the money after each change.
 */
final class SsqChooseBlueCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SsqChooseActivity activity;

	SsqChooseBlueCheckListener(SsqChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton b, boolean checked) {
		if (checked) {
			activity.selection.backZone.add(b.getText().toString());
		} else {
			activity.selection.backZone.remove(b.getText().toString());
		}
		SsqChooseActivity.updateMoney(activity);
	}
}
