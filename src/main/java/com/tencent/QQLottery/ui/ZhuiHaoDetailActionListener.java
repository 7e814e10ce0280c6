package com.tencent.QQLottery.ui;

import android.view.View;

/**
 * Any click on the attached view opens the activity's cancel dialog through showCancelDialog.
 */
final class ZhuiHaoDetailActionListener implements View.OnClickListener {
	final ZhuiHaoDetailActvity activity;

	ZhuiHaoDetailActionListener(ZhuiHaoDetailActvity actvity) {
		activity = actvity;
	}

	@Override
	public final void onClick(View v) {
		activity.showCancelDialog();
	}
}
