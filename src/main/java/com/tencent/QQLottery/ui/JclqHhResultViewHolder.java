/*
 * Plain holder of one row's views in the basketball mixed-pass bet list. Each of the four plays
 * has an inner picks container (hh prefix) and an outer layout, and rfsfRfView shows the handicap.
 */
package com.tencent.QQLottery.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 篮球混合过关投注列表一行的控件：主客队名，四种玩法的选项容器与其外层布局，让分
 */
final class JclqHhResultViewHolder {
	TextView hostNameView;
	TextView guestNameView;
	LinearLayout hhSfLayout;
	LinearLayout hhRfsfLayout;
	LinearLayout hhDxfLayout;
	LinearLayout hhSfcLayout;
	LinearLayout sfLayout;
	LinearLayout rfsfLayout;
	LinearLayout dxfLayout;
	LinearLayout sfcLayout;
	TextView rfsfRfView;

	final JclqHhBuyActivity activity;

	JclqHhResultViewHolder(JclqHhBuyActivity activity, byte unused) {
		this.activity = activity;
	}
}
