/*
 * Feeds the league filter popup with one Button per entry of activity.leagueItems. Each button is
 * labelled with the league name, tagged with its id and given a background from checkedStates at
 * the same position. A LeagueClickListener bound to that position is attached. Count and items are
 * read from the activity's lists on each call, so checkedStates must be at least as long as
 * leagueItems.
 */
package com.tencent.QQLottery.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.KeyValue;

/**
 * 筛选框的联赛Adapter
 * @ClassName: LeagueFilterAdapter
 * */
final class LeagueFilterAdapter extends BaseAdapter {
	final LiveScoresZqAllActivity activity;

	LeagueFilterAdapter(LiveScoresZqAllActivity paramLiveScoresZqAllActivity) {
		this.activity = paramLiveScoresZqAllActivity;
	}

	@Override
	public final int getCount() {
		return activity.leagueItems.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return activity.leagueItems.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		// The id is the position, since leagues have no numeric id of their own.
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		// A fresh holder and view are built on every call and the passed-in view is ignored, so
		// the background always comes from checkedStates. The holder is not stored as a tag.
		LeagueViewHolder localLeagueViewHolder = new LeagueViewHolder(activity);
		paramView = LayoutInflater.from(activity.context).inflate(
				R.layout.jczq_pop_item_view,null);
		localLeagueViewHolder.leagueButton = ((Button) paramView
				.findViewById(R.id.btn_league_item));
		KeyValue localKeyValue = (KeyValue) getItem(paramInt);
		localLeagueViewHolder.leagueButton.setText(localKeyValue.value);
		localLeagueViewHolder.leagueButton.setTag(localKeyValue.key);
		// The stored Boolean is unboxed, so a null entry would throw. True selects the highlighted
		// background.
		if ((Boolean) activity.checkedStates.get(paramInt))
			localLeagueViewHolder.leagueButton
					.setBackgroundResource(R.drawable.btn_league_selected);
		else
			localLeagueViewHolder.leagueButton
					.setBackgroundResource(R.drawable.btn_league);
		// The listener keeps this position, which must match the league's index in selectedIds and
		// checkedStates.
		localLeagueViewHolder.leagueButton.setOnClickListener(new LeagueClickListener(this, paramInt));
		return paramView;
	}
}
