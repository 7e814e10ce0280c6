/*
 * Toggles one league button in the filter popup. It keeps selectedIds and checkedStates at the
 * button's position in step with its background.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

/**
 * 联赛Button单击
 * @ClassName: LeagueClickListener
 * */
final class LeagueClickListener implements View.OnClickListener {
	private final int position;
	final LeagueFilterAdapter adapter;

	LeagueClickListener(LeagueFilterAdapter paramLeagueFilterAdapter,
			int paramInt) {
		this.adapter = paramLeagueFilterAdapter;
		this.position = paramInt;
	}

	@Override
	public final void onClick(View paramView) {
		// The tag holds the league id set in getView. If the id is already stored anywhere in
		// selectedIds, this slot is cleared to "" and drawn selected. Otherwise the slot stores
		// the id and is drawn unselected, so a stored id marks a deselected league.
		String key = (String) paramView.getTag();
		if (adapter.activity.selectedIds.contains(key)) {
			adapter.activity.selectedIds.set(position, "");
			adapter.activity.checkedStates.set(position, true);
			paramView.setBackgroundResource(R.drawable.btn_league_selected);
		} else {
			adapter.activity.selectedIds.set(position, key);
			adapter.activity.checkedStates.set(position, false);
			paramView.setBackgroundResource(R.drawable.btn_league);
		}
	}
}
