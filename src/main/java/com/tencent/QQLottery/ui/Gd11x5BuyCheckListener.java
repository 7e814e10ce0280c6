package com.tencent.QQLottery.ui;

import android.view.View;

/**
 * 广东11选5购买选择监听器
 */
final class Gd11x5BuyCheckListener implements View.OnClickListener {

	/**
	 * 广东11选5购买的activity
	 */
	final Dlc11x5BuyActivity activity;

	/**
	 * 构建
	 * 
	 * @param activity
	 *            广东11选5购买的activity
	 */
	Gd11x5BuyCheckListener(Dlc11x5BuyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// A click on the attached view flips chaseCheckBox, whatever state it currently holds.
		activity.chaseCheckBox.setChecked(!activity.chaseCheckBox.isChecked());
	}
}
