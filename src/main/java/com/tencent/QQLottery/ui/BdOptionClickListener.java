/*
 * Each instance is bound to one match, one row holder and one result index. A tap flips that
 * result, adds or removes the match id in that result's key set, restyles the row, then refreshes
 * the selected matches.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.model.JczqMatchEntity;

/**
 * 点选比赛的一项结果（0 主胜、1 平、2 主负）：切换选中状态与样式，并同步已选比赛
 */
final class BdOptionClickListener implements View.OnClickListener {
	final MatchExpandAdapter adapter;
	private final JczqMatchEntity match;
	private final BdChildViewHolder holder;
	private final int option;

	BdOptionClickListener(MatchExpandAdapter adapter, JczqMatchEntity match, BdChildViewHolder holder, int option) {
		this.adapter = adapter;
		this.match = match;
		this.holder = holder;
		this.option = option;
	}

	@Override
	public final void onClick(View view) {
		match.selections[option] = !match.selections[option];
		// This is read after the flip, so true means the result was just picked and its id must be
		// added.
		if (match.selections[option]) {
			MatchExpandAdapter.optionKeys(option).add(match.matchId);
		} else {
			MatchExpandAdapter.optionKeys(option).remove(match.matchId);
		}
		adapter.styleRow(holder, option, match.selections[option]);
		MatchExpandAdapter.updateSelectedMatches(adapter, match);
	}
}
