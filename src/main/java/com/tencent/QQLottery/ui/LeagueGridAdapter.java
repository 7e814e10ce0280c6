/*
 * Backs the league filter grid. Each KeyValuePair in activity.matchItems becomes a button labelled
 * with its value. The button is drawn as selected or not from the checkedStates entry at the same
 * position, so checkedStates must be at least as long as matchItems.
 */
package com.tencent.QQLottery.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.KeyValuePair;

/**
 * 北京单场联赛筛选框的联赛按钮：每项一个联赛，选中状态取自 checkedStates
 */
final class LeagueGridAdapter extends BaseAdapter {
	final BdChooseActivity activity;

	LeagueGridAdapter(BdChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return activity.matchItems.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.matchItems.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		BdChooseButtonHolder holder;
		if (view == null) {
			holder = new BdChooseButtonHolder(activity);
			// Rows are inflated with no parent and carry a BdChooseButtonHolder as their tag.
			view = LayoutInflater.from(activity).inflate(R.layout.jczq_pop_item_view, null);
			holder.button = (Button) view.findViewById(R.id.btn_league_item);
			view.setTag(holder);
		} else {
			holder = (BdChooseButtonHolder) view.getTag();
		}
		KeyValuePair league = (KeyValuePair) getItem(position);
		holder.button.setText(league.value);
		if ((Boolean) activity.checkedStates.get(position)) {
			holder.button.setBackgroundResource(R.drawable.btn_league_selected);
		} else {
			holder.button.setBackgroundResource(R.drawable.btn_league);
		}
		// A recycled button may have shown another position, so each bind attaches a new listener
		// for this position.
		holder.button.setOnClickListener(new LeagueToggleListener(this, position));
		return view;
	}
}
