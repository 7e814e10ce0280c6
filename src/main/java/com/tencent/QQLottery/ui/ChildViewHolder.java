/*
 * Plain holder of the views of one basketball match row, with no logic of its own; activity is the
 * page passed in when it is built.
 */
package com.tencent.QQLottery.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 竞彩篮球比赛列表一行的控件：赛事、截止时间、主客队两行及其赔率、让分与预设总分
 */
final class ChildViewHolder {
	TextView competitionText;
	TextView deadlineText;
	TextView hostText;
	TextView winLabel;
	TextView hostSpText;
	TextView guestText;
	TextView lossLabel;
	TextView guestSpText;
	TextView handicapText;
	TextView defaultScoreText;
	TextView rangQLeftText;
	TextView rangQRightText;
	/**
	 * These are the host and guest result rows, one for each pickable outcome.
	 */
	LinearLayout hostRow;
	LinearLayout guestRow;
	LinearLayout handicapLayout;
	LinearLayout defaultScoreLayout;

	final JclqChooseActivity activity;

	ChildViewHolder(JclqChooseActivity jclqChooseActivity) {
		this.activity = jclqChooseActivity;
	}
}
