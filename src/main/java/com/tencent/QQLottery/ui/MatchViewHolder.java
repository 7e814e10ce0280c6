package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.widget.TextView;

/**
 * 竞彩足球投注页已选场次一行的控件：主客队及胜平负赔率、让球；byte 参数只为包内可见的构造方法
 */
final class MatchViewHolder {
	TextView hostTeamName;
	TextView hostTeamSp;
	TextView guestTeamName;
	TextView guestTeamSp;
	TextView vsSp;
	TextView rangQiu;
	TextView rangQLeft;
	TextView rangQRight;
	TextView winTxt;
	TextView pingTxt;
	TextView lossTxt;
	TextView spTxt;
	final Activity activity;

	MatchViewHolder(Activity activity, byte unused) {
		this.activity = activity;
	}
}
