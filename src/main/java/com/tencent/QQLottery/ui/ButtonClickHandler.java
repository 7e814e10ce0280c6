/*
 * Handles the notice delete and search buttons of LotteryMainActivity; both end by calling
 * access$2700 on the activity.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class ButtonClickHandler implements View.OnClickListener {
	final LotteryMainActivity activity;

	ButtonClickHandler(LotteryMainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_notice_delet:
			LotteryMainActivity.access$2700(activity);
			break;
		case R.id.btn_search:
			// For the search button, openLotteryEntry runs before access$2700.
			activity.openLotteryEntry();
			LotteryMainActivity.access$2700(activity);
			break;
		}
	}
}
