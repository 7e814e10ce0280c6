/*
 * Shows transaction records for MyAccountActivity, one row per record, with time, type, amount and
 * a detail icon. Rows are recycled through a TransactionViewHolder kept in the view tag.
 * addRecords appends each new page to the list given at construction.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.ExtendedInfo;

import java.util.List;

final class TransactionRecordAdapter extends ArrayAdapter
{
	final MyAccountActivity activity;
	private LayoutInflater inflater;
	private List records;

	public TransactionRecordAdapter(MyAccountActivity myaccountactivity, Context context, List list)
	{
		super(context, R.layout.transaction_item, list);
		this.activity = myaccountactivity;
		inflater = LayoutInflater.from(context);
		records = list;
	}

	/**
	 * Appends without notifying the list, so the caller must call notifyDataSetChanged afterwards,
	 * as AccountDetailTask does.
	 */
	public final void addRecords(List list)
	{
		records.addAll(list);
	}

	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		View view1;
		TransactionViewHolder viewholder;

		if (view == null)
		{
			view1 = inflater.inflate(R.layout.transaction_item, null);
			viewholder = new TransactionViewHolder(this);
			viewholder.timeView = (TextView)view1.findViewById(R.id.trans_time);
			viewholder.typeView = (TextView)view1.findViewById(R.id.trans_type);
			viewholder.moneyView = (TextView)view1.findViewById(R.id.trans_money);
			viewholder.iconView = (ImageView)view1.findViewById(R.id.detail_img);
			view1.setTag(viewholder);
		} else
		{
			view1 = view;
			viewholder = (TransactionViewHolder)view.getTag();
		}
		viewholder.timeView.setText(((ExtendedInfo)records.get(i)).code3);
		viewholder.typeView.setText(((ExtendedInfo)records.get(i)).name3);
		viewholder.moneyView.setText(((ExtendedInfo)records.get(i)).text.replace("\uFFE5", ""));
		// When bothNonZero rejects the record's id and extra, the detail icon is hidden with
		// INVISIBLE rather than GONE, so the row keeps its layout space.
		if (MyAccountActivity.bothNonZero(((ExtendedInfo)records.get(i)).id, ((ExtendedInfo)records.get(i)).extra))
			viewholder.iconView.setVisibility(0);
		else
			viewholder.iconView.setVisibility(4);
		String money = ((ExtendedInfo)records.get(i)).text.replace("\uffe5", "");
		// Amounts starting with + are drawn in a fixed opaque red and all others in the
		// my_labeltxt color. Setting the color in both branches stops a recycled row from keeping
		// its old color.
		if (money.startsWith("+"))
			viewholder.moneyView.setTextColor(0xffff0000);
		else
			viewholder.moneyView.setTextColor(activity.getResources().getColor(R.color.my_labeltxt));
		viewholder.moneyView.setText(money);
		return view1;
	}
}
