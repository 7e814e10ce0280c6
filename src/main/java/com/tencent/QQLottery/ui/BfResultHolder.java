/*
 * Caches the team-name views and result container of one selected-match row, so
 * SelectedMatchAdapter can rebind a recycled row without looking them up again.
 */
package com.tencent.QQLottery.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

final class BfResultHolder {

	public TextView hostNameView;
	public TextView guestNameView;
	public LinearLayout resultLayout;
	final JczqBfBuyActivity activity;

	private BfResultHolder(JczqBfBuyActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is never read; this constructor just delegates to the private one.
	 */
	BfResultHolder(JczqBfBuyActivity activity, byte unused) {
		this(activity);
	}
}
