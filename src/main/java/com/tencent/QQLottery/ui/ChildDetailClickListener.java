/*
 * Opens LiveScoreZqMatchActivity for the tapped match row.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;

import com.tencent.QQLottery.model.MatchInfo;

/**
 * child单击
 * @ClassName: ChildDetailClickListener
 * */
final class ChildDetailClickListener implements android.view.View.OnClickListener {
	/**
	 * The match is captured when the row is bound, so the listener opens that match even if the
	 * list changes later.
	 */
	private final MatchInfo match;
	final ScoreExpandableAdapter adapter;
	ChildDetailClickListener(ScoreExpandableAdapter paramScoreExpandableAdapter, MatchInfo paramMatchInfo) {
		this.adapter = paramScoreExpandableAdapter;
		match = paramMatchInfo;
	}

	@Override
	public final void onClick(View paramView) {
		Intent localIntent = new Intent();
		localIntent.setClass(adapter.activity.context,
				LiveScoreZqMatchActivity.class);
		// Only the playId goes with the intent, under the "live_playId" key; no other MatchInfo
		// field is passed.
		localIntent.putExtra("live_playId",
				match.playId);
		adapter.activity.startActivity(localIntent);
	}
}
