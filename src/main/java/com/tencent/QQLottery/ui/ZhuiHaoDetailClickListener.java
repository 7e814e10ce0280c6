package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

/**
 * Only a click on btn_refresh does anything: it reloads the detail through loadDetail, and clicks
 * from views with other ids are ignored.
 */
final class ZhuiHaoDetailClickListener implements View.OnClickListener {
	final ZhuiHaoDetailActvity activity;

	ZhuiHaoDetailClickListener(ZhuiHaoDetailActvity actvity) {
		activity = actvity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_refresh:
			activity.loadDetail();
			break;
		}
	}
}
