/*
 * Handles a tap on a match row's follow icon by toggling that match's followed state, redrawing
 * the icon, updating the focus button text and showing the followed matches.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.model.MatchInfo;

/**
 * 收藏按钮点击
 * @ClassName: ChildCollectClickListener
 * */
final class ChildCollectClickListener implements android.view.View.OnClickListener {
	private final MatchInfo match;
	final ScoreExpandableAdapter adapter;
	ChildCollectClickListener(ScoreExpandableAdapter paramScoreExpandableAdapter, MatchInfo paramMatchInfo) {
		this.adapter = paramScoreExpandableAdapter;
		match = paramMatchInfo;
	}

	@Override
	public final void onClick(View paramView) {
		// The toggle must run before getFocusIcon so that the icon is drawn from the new state
		// rather than the old one.
		LiveScoresZqAllActivity.toggleFocus(adapter.activity, match.playId);
		paramView.setBackgroundResource(LiveScoresZqAllActivity.getFocusIcon(adapter.activity, match.playId));
		adapter.activity.updateFocusButtonText();
		LiveScoresZqAllActivity.showFocusMatches(adapter.activity);
	}
}
