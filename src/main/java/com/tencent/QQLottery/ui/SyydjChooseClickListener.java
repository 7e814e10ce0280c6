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
		// Each button fills a random pick for its play code; btn_q1 maps to "R1".
		case R.id.btn_rx2: {
			activity.fillRandomSelection("R2");
			break;
		}
		case R.id.btn_rx3: {
			activity.fillRandomSelection("R3");
			break;
		}
		case R.id.btn_rx4: {
			activity.fillRandomSelection("R4");
			break;
		}
		case R.id.btn_rx5: {
			activity.fillRandomSelection("R5");
			break;
		}
		case R.id.btn_rx6: {
			activity.fillRandomSelection("R6");
			break;
		}
		case R.id.btn_rx7: {
			activity.fillRandomSelection("R7");
			break;
		}
		case R.id.btn_rx8: {
			activity.fillRandomSelection("R8");
			break;
		}
		case R.id.btn_q1: {
			activity.fillRandomSelection("R1");
			break;
		}
		case R.id.btn_submit:
			com.tencent.stat.d.a(activity.activity, "choose_add", activity.pageTag);

			// Submit goes ahead if any play's check passes, and || stops at the first one that
			// does. Otherwise checkMinPicks runs and nothing is added.
			if (activity.isR1Valid() || activity.isR2Valid()
					|| activity.isR3Valid() || activity.isR5Valid()
					|| activity.isR7Valid() || activity.isR4Valid()
					|| activity.isR6Valid() || activity.isR8Valid()) {
				activity.submitNumbers(AppData.getSyydjBetList());
			} else {
				activity.checkMinPicks();
			}
			break;
		case R.id.tv_main_top_right:
			activity.goToPage(SyydjBuyActivity.class);
			break;
		}
	}
}
