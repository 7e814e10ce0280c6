package com.tencent.QQLottery.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The pages of the match analysis screen: history, odds, team, live and injuries, in the order
 * of OuGuanActivity.pages.
 */
final class OuGuanPagerAdapter extends BaseAdapter {
	final OuGuanActivity activity;

	OuGuanPagerAdapter(OuGuanActivity ouGuanActivity) {
		this.activity = ouGuanActivity;
	}

	@Override
	public final int getCount() {
		return activity.pages.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.pages.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return (View) activity.pages.get(position);
	}
}
