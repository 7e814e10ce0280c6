/*
 * Click listener that hands each click to the static Gd11x5ChooseActivity.onReset with the
 * activity captured at construction; the clicked view is not used.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

/**
 * 广东11选5选择重置监听
 */
final class Gd11x5ChooseResetListener implements View.OnClickListener {

	/**
	 * 广东11选5选择activity
	 */
	final Gd11x5ChooseActivity activity;

	/**
	 * 构建
	 * 
	 * @param activity
	 *            广东11选5选择activity
	 */
	Gd11x5ChooseResetListener(Gd11x5ChooseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Gd11x5ChooseActivity.onReset(activity);
	}
}
