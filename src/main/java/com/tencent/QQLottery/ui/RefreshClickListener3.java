/*
 * Click listener that forwards every tap to the activity's ActivityCallback listener by calling
 * refresh().
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class RefreshClickListener3 implements View.OnClickListener {
	final LotteryCaiZhongActivity activity;

	RefreshClickListener3(LotteryCaiZhongActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.listener.refresh();
	}
}
