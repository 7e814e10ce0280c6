/*
 * Caches the expand icon, date text and hidden index text of a date group header, so
 * ScoreExpandableAdapter can rebind a recycled header without looking them up again.
 */
package com.tencent.QQLottery.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * expandable的group view holder
 * @ClassName: GroupViewHolder
 * */
final class GroupViewHolder {
	ImageView expandIcon;
	TextView dateText;
	TextView hiddenGroupText;
	
	final LiveScoresZqAllActivity activity;

	GroupViewHolder(LiveScoresZqAllActivity paramLiveScoresZqAllActivity) {
		this.activity = paramLiveScoresZqAllActivity;
	}
}
