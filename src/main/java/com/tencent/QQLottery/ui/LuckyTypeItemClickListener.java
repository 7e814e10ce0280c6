/*
 * Records the tapped row of the choose-type popup as a tentative choice and redraws the visible
 * rows so only that row looks selected. The index goes to selectedCountK, which the type confirm
 * listener later copies into selectedCountI.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.QQLottery.R;

final class LuckyTypeItemClickListener implements AdapterView.OnItemClickListener
{

	final LuckyChooseNumActivity activity;
	
	LuckyTypeItemClickListener(LuckyChooseNumActivity luckychoosenumactivity)
	{
		super();
		activity = luckychoosenumactivity;
	}
	
	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		activity.chooseType = activity.chooseTypes[i];
		for(int j = 0; j < activity.chooseTypeListView.getChildCount(); j++)
		{
			// Only visible rows have children, so child j matches position j plus the first
			// visible position: with row 3 at the top, tapping position 5 highlights child 2.
			if(j + adapterview.getFirstVisiblePosition() == i)
			{
				activity.chooseTypeListView.getChildAt(j).setBackgroundDrawable(activity.getResources().getDrawable(R.color.choose));
				activity.chooseTypeListView.getChildAt(j).findViewById(R.id.iv_lottory_icon).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.lucky_press));
			} else
			{
				activity.chooseTypeListView.getChildAt(j).setBackgroundDrawable(activity.getResources().getDrawable(R.color.white));
				activity.chooseTypeListView.getChildAt(j).findViewById(R.id.iv_lottory_icon).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.pay_normal));
			}
		}
		
		activity.selectedCountK = i;
	}
}
