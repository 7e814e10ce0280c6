/*
 * Lists lottery type names for LuckyChooseNumActivity and marks one row as selected with a
 * different background and icon. Rows are recycled through a LotteryTypeViewHolder stored in the
 * view tag. The selected position is fixed when the adapter is built.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tencent.QQLottery.R;

final class LotteryTypeAdapter extends ArrayAdapter
{
	final LuckyChooseNumActivity activity;
	/**
	 * Only the constructor writes this field. Its later assignment from the i argument replaces
	 * the value first read from selectedCountH.
	 */
	private int selectedIndex;
	private LayoutInflater inflater;
	private String names[];

	public LotteryTypeAdapter(LuckyChooseNumActivity LuckyChooseNumActivity, Context context, String as[], int i)
	{
		super(context, R.layout.caizhong_type_listrow, as);
		this.activity = LuckyChooseNumActivity;
		selectedIndex = LuckyChooseNumActivity.selectedCountH;
		inflater = LayoutInflater.from(context);
		names = as;
		selectedIndex = i;
	}

	/**
	 * The count comes from the names array, not from the superclass's list.
	 */
	public final int getCount()
	{
		return names.length;
	}

	public final Object getItem(int i)
	{
		return names[i];
	}

	public final long getItemId(int i)
	{
		return (long)i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		View view1;
		LotteryTypeViewHolder viewholder;

		if (view == null)
		{
			viewholder = new LotteryTypeViewHolder(this);
			view1 = inflater.inflate(R.layout.caizhong_type_listrow, null);
			viewholder.titleView = (TextView)view1.findViewById(R.id.tv_caizhong_type);
			view1.setTag(viewholder);
		} else
		{
			viewholder = (LotteryTypeViewHolder)view.getTag();
			view1 = view;
		}
		viewholder.titleView.setText(names[i]);
		if (i == selectedIndex)
		{
			// Both branches set the background and the icon, so a recycled row that was once
			// selected loses its highlight when shown at another position.
			view1.setBackgroundDrawable(activity.getResources().getDrawable(R.color.choose));
			view1.findViewById(R.id.iv_lottory_icon).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.lucky_press));
		} else
		{
			view1.setBackgroundDrawable(activity.getResources().getDrawable(R.color.white));
			view1.findViewById(R.id.iv_lottory_icon).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.pay_normal));
		}
		return view1;
	}
}
