package com.tencent.QQLottery.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 比分直播列表一场比赛的控件：联赛、时间、状态、半场与全场比分、主客队及红黄牌、收藏图标
 */
final class ScoreChildViewHolder {
	TextView leagueText;
	TextView matchTimeText;
	TextView statusText;
	TextView halfScoreText;
	TextView hostYellowText;
	TextView hostRedText;
	TextView hostNameText;
	TextView wholeScoreText;
	TextView guestRedText;
	TextView guestYellowText;
	TextView guestNameText;
	ImageView focusIcon;

	final LiveScoresZqAllActivity activity;

	ScoreChildViewHolder(LiveScoresZqAllActivity liveScoresZqAllActivity) {
		this.activity = liveScoresZqAllActivity;
	}
}
