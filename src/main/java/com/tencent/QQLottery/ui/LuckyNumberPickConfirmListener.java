/*
 * Confirms a date picked on three wheels, writing year, month and day both to the screen's text
 * views and to its string fields, then closes the popup.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.wheelview.WheelView;

final class LuckyNumberPickConfirmListener implements View.OnClickListener
{

	private final WheelView firstWheel;
	
	private final WheelView secondWheel;
	
	private final WheelView thirdWheel;
	

	final LuckyChooseNumActivity activity;
	
	LuckyNumberPickConfirmListener(LuckyChooseNumActivity luckychoosenumactivity, WheelView wheelview, WheelView wheelview1, 
			WheelView wheelview2)
	{
		super();
		activity = luckychoosenumactivity;
		firstWheel = wheelview;
		secondWheel = wheelview1;
		thirdWheel = wheelview2;
	}
	
	@Override
	public void onClick(View view)
	{
		// Wheel indexes start at zero, so the year adds minYear while month and day add one before
		// digitFormat: month index 2 becomes month 3.
		activity.yearView.setText(String.valueOf(firstWheel.getCurrentItem() + LuckyChooseNumActivity.minYear));
		activity.monthView.setText(activity.digitFormat.format(1 + secondWheel.getCurrentItem()));
		activity.dayView.setText(activity.digitFormat.format(1 + thirdWheel.getCurrentItem()));
		activity.year = String.valueOf(firstWheel.getCurrentItem() + LuckyChooseNumActivity.minYear);
		activity.month = activity.digitFormat.format(1 + secondWheel.getCurrentItem());
		activity.day = activity.digitFormat.format(1 + thirdWheel.getCurrentItem());
		activity.dismissPopup();
	}
}
