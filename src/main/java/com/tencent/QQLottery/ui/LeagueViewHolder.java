/*
 * Holds the league Button of one filter row. LeagueFilterAdapter creates a new one on every
 * getView call and does not keep it.
 */
package com.tencent.QQLottery.ui;

import android.widget.Button;

/**
 * 筛选框的联赛ViewHolder
 * @ClassName: LeagueViewHolder
 * */
final class LeagueViewHolder {
	Button leagueButton;

	final LiveScoresZqAllActivity activity;

	LeagueViewHolder(LiveScoresZqAllActivity paramLiveScoresZqAllActivity) {
		this.activity = paramLiveScoresZqAllActivity;
	}
}
