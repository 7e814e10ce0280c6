package com.tencent.QQLottery.ui;

import android.view.View;

/**
 * Each click on the attached view flips chaseCheckBox, so tapping that view works like tapping the
 * box itself.
 */
final class SyydjBuyCheckToggleListener implements View.OnClickListener {
	final SyydjBuyActivity activity;

	SyydjBuyCheckToggleListener(SyydjBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
	    activity.chaseCheckBox.setChecked(!activity.chaseCheckBox.isChecked());
	}
}
