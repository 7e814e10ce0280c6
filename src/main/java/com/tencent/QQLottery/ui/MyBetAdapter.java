/*
 * Binds the BetRecord items of MyBetView to rows of the jk3_mybet_item layout. Rows are recycled
 * through a MyBetViewHolder kept as the view tag. The adapter reads owner.items directly, so any
 * change to that list must be followed by notifyDataSetChanged, as RecentProjectsTask does.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BetRecord;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MyBetAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	final MyBetView owner;

	public MyBetAdapter(MyBetView owner, Context context) {
		this.owner = owner;
		this.inflater = LayoutInflater.from(context);
	}

	public final int getCount() {
		return this.owner.items.size();
	}

	public final Object getItem(int position) {
		return this.owner.items.get(position);
	}

	public final long getItemId(int position) {
		return (long) position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		MyBetViewHolder holder;
		View view;
		
		// A new row is inflated and its four text views are found once; a recycled row takes the
		// holder from its tag and skips findViewById.
		if (convertView == null) {
			holder = new MyBetViewHolder(this.owner, (byte) 0);
			view = this.inflater.inflate(R.layout.jk3_mybet_item, (ViewGroup) null);
			holder.content = (TextView) view.findViewById(R.id.mybet_item_con_tv);
			holder.money = (TextView) view.findViewById(R.id.mybet_item_money_tv);
			holder.time = (TextView) view.findViewById(R.id.mybet_item_time_tv);
			holder.state = (TextView) view.findViewById(R.id.mybet_item_state_tv);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (MyBetViewHolder) convertView.getTag();
		}

		// Odd positions use jk3_mybet_fg_bg and even ones use jk3_mybet_fg_bg2, so row 0 gets the
		// second background.
		if (position % 2 == 1) {
			view.setBackgroundResource(R.drawable.jk3_mybet_fg_bg);
		} else {
			view.setBackgroundResource(R.drawable.jk3_mybet_fg_bg2);
		}

		BetRecord record = (BetRecord) this.owner.items.get(position);
		holder.content.setText(record.betName);
		holder.money.setText(record.betAmount + "元");
		holder.time.setText(record.recordDate);
		holder.state.setText(record.recordExtra);
		// Status text that starts with "奖金" and ends with "元", such as "奖金20元", gets the
		// jk3_mybet_zj color. All other text gets jk3_mybet_time.
		Matcher matcher = Pattern.compile("^奖金.*元$").matcher(record.recordExtra);
		
		if (matcher.matches()) {
			holder.state.setTextColor(this.owner.activity.activity2.getResources().getColor(R.color.jk3_mybet_zj));
		} else {
			holder.state.setTextColor(this.owner.activity.activity2.getResources().getColor(R.color.jk3_mybet_time));
		}

		return view;
	}
}
