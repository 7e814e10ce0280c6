/*
 * Adapts the exchange-history records for a ListView, recycling row views through
 * ExchangeViewHolder. The same list is passed to ArrayAdapter and kept as items, so records
 * appended by addItems are also counted by getCount.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.ExchangeItem;

import java.util.List;

final class ExchangeListAdapter extends ArrayAdapter<ExchangeItem> {
	final MyExchangeActvity activity;
	private LayoutInflater inflater;
	private List<ExchangeItem> items;

	public ExchangeListAdapter(MyExchangeActvity exchangeActivity, Context context, List<ExchangeItem> list) {
		super(context, R.layout.my_betting_listrow, list);
		activity = exchangeActivity;
		this.inflater = LayoutInflater.from(context);
		this.items = list;
	}

	/**
	 * Appends without notifying the view; HistoryTask calls notifyDataSetChanged after this.
	 */
	public final void addItems(List<ExchangeItem> list) {
		this.items.addAll(list);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ExchangeViewHolder holder;
		// A new row inflates my_exchange_listitem and stores its holder as the view's tag; a
		// recycled row reuses that holder.
		if (convertView == null) {
			holder = new ExchangeViewHolder(this);
			convertView = this.inflater.inflate(R.layout.my_exchange_listitem, null);
			holder.code = ((TextView) convertView.findViewById(R.id.tv_exchange_code));
			holder.money = ((TextView) convertView.findViewById(R.id.tv_exchange_money));
			holder.state = ((TextView) convertView.findViewById(R.id.tv_exchange_state));
			holder.time = ((TextView) convertView.findViewById(R.id.tv_exchange_time));
			convertView.setTag(holder);
		} else {
			holder = (ExchangeViewHolder) convertView.getTag();
		}
		ExchangeItem record = (ExchangeItem) this.items.get(position);
		holder.code.setText(record.exchangeId);
		// The amount is exchangeCount as text followed by 元.
		holder.money.setText(new StringBuilder(String.valueOf(record.exchangeCount)).append("元").toString());
		holder.state.setText(record.exchangeStatus);
		holder.time.setText(record.exchangeDate);
		return convertView;
	}
}
