/*
 * Flips one league button's checked state and updates filteredIds at the same position. Tapping a
 * checked position 2 stores matchItems[2].key at filteredIds[2], and notifyDataSetChanged redraws
 * that button's background.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.model.KeyValuePair;

/**
 * 点选一个联赛：切换其选中状态；未选中的联赛 id 记入 filteredIds（选中的记空串）
 */
final class LeagueToggleListener implements View.OnClickListener {
	final LeagueGridAdapter adapter;
	private final int position;

	LeagueToggleListener(LeagueGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		BdChooseActivity activity = adapter.activity;
		boolean checked = !(Boolean) activity.checkedStates.get(position);
		activity.checkedStates.set(position, checked);
		activity.filteredIds.set(position, checked ? "" : ((KeyValuePair) activity.matchItems.get(position)).key);
		adapter.notifyDataSetChanged();
	}
}
