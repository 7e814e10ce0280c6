/*
 * Plain view holder with no logic. rows is indexed by the same option number that
 * BdOptionClickListener flips in a match's selections array.
 */
package com.tencent.QQLottery.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 北京单场比赛一行的控件：赛事、截止时间，主胜、平、主负三行及其赔率与让球
 */
final class BdChildViewHolder {
	TextView competitionText;
	TextView deadlineText;
	TextView hostText;
	TextView winLabel;
	TextView hostSpText;
	TextView versusText;
	TextView pingLabel;
	TextView versusSpText;
	TextView guestText;
	TextView lossLabel;
	TextView guestSpText;
	TextView handicapText;
	TextView rangQLeftText;
	TextView rangQRightText;
	/** 三行依次对应 selections 的 0 主胜、1 平、2 主负 */
	LinearLayout[] rows = new LinearLayout[3];

	final BdChooseActivity activity;

	BdChildViewHolder(BdChooseActivity activity) {
		this.activity = activity;
	}
}
