/*
 * Records the tapped row of the lottery-type popup as a tentative choice and redraws the visible
 * rows so only that row looks selected. The index goes to selectedCountJ, which the confirm
 * listener later copies into selectedCountH.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.QQLottery.R;

final class LuckyCaizhongItemClickListener implements AdapterView.OnItemClickListener
{

	final LuckyChooseNumActivity activity;
	
	LuckyCaizhongItemClickListener(LuckyChooseNumActivity luckychoosenumactivity)
	{
		super();
		activity = luckychoosenumactivity;
	}
	
	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		activity.lotteryType = activity.lotteryTypes[i];
		for(int j = 0; j < activity.luckyListView.getChildCount(); j++)
		{
			// Children exist only for visible rows, so child j stands for position j plus the
			// first visible position: with row 4 at the top, tapping position 6 highlights child
			// 2.
			if(j + activity.luckyListView.getFirstVisiblePosition() == i)
			{
				activity.luckyListView.getChildAt(j).setBackgroundDrawable(activity.getResources().getDrawable(R.color.choose));
				activity.luckyListView.getChildAt(j).findViewById(R.id.iv_lottory_icon).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.lucky_press));
			} else
			{
				activity.luckyListView.getChildAt(j).setBackgroundDrawable(activity.getResources().getDrawable(R.color.white));
				activity.luckyListView.getChildAt(j).findViewById(R.id.iv_lottory_icon).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.pay_normal));
			}
		}
		
		activity.selectedCountJ = i;
	}
}
