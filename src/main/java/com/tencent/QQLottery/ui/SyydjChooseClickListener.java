package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;

final class SyydjChooseClickListener implements View.OnClickListener {
	final SyydjChooseActivity activity;

	SyydjChooseClickListener(SyydjChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		// Each button switches to its play code; btn_q1 maps to "R1".
		case R.id.btn_rx2: {
			SyydjChooseActivity.selectPlay(activity, "R2");
			break;
		}
		case R.id.btn_rx3: {
			SyydjChooseActivity.selectPlay(activity, "R3");
			break;
		}
		case R.id.btn_rx4: {
			SyydjChooseActivity.selectPlay(activity, "R4");
			break;
		}
		case R.id.btn_rx5: {
			SyydjChooseActivity.selectPlay(activity, "R5");
			break;
		}
		case R.id.btn_rx6: {
			SyydjChooseActivity.selectPlay(activity, "R6");
			break;
		}
		case R.id.btn_rx7: {
			SyydjChooseActivity.selectPlay(activity, "R7");
			break;
		}
		case R.id.btn_rx8: {
			SyydjChooseActivity.selectPlay(activity, "R8");
			break;
		}
		case R.id.btn_q1: {
			SyydjChooseActivity.selectPlay(activity, "R1");
			break;
		}
		case R.id.btn_submit:
			com.tencent.stat.d.a(activity.activity, "choose_add", activity.statLabel);

			// Submit goes ahead if any play's check passes, and || stops at the first one that
			// does. Otherwise showSelectionHint runs and nothing is added.
			if (activity.isR1Valid() || activity.isR2Valid()
					|| activity.isR3Valid() || activity.isR5Valid()
					|| activity.isR7Valid() || activity.isR4Valid()
					|| activity.isR6Valid() || activity.isR8Valid()) {
				activity.submitNumbers(AppData.getCacheListD());
			} else {
				activity.showSelectionHint();
			}
			break;
		case R.id.tv_main_top_right:
			activity.launchActivity(SyydjBuyActivity.class);
			break;
		}
	}
}
