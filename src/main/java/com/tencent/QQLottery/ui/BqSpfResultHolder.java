/*
 * Caches the team-name views and result container of one selected-match row, so MatchListAdapter
 * can rebind a recycled row without looking them up again.
 */
package com.tencent.QQLottery.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

final class BqSpfResultHolder {

	public TextView hostNameView;
	public TextView guestNameView;
	public LinearLayout resultLayout;
	final JczqBqSpfBuyActivity activity;

	private BqSpfResultHolder(JczqBqSpfBuyActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is never read; this constructor just delegates to the private one.
	 */
	BqSpfResultHolder(JczqBqSpfBuyActivity activity, byte unused) {
		this(activity);
	}
}
