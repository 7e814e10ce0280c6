/*
 * Keeps the day wheel valid when the year wheel changes, so February follows the new year's leap
 * status and the selected day fits the month.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.wheelview.NumericWheelAdapter;
import com.tencent.QQLottery.wheelview.OnWheelChangedListener;
import com.tencent.QQLottery.wheelview.WheelView;

import java.util.Calendar;
import java.util.List;

final class YearWheelListener
	implements OnWheelChangedListener
{
	final LuckyChooseNumActivity activity;
	private final WheelView yearWheel;
	private final WheelView monthWheel;
	private final List longMonths;
	private final WheelView dayWheel;
	private final List shortMonths;

	YearWheelListener(LuckyChooseNumActivity luckychoosenumactivity, WheelView wheelview, WheelView wheelview1, List list, WheelView wheelview2, List list1)
	{
		this.activity = luckychoosenumactivity;
		this.yearWheel = wheelview;
		this.monthWheel = wheelview1;
		this.longMonths = list;
		this.dayWheel = wheelview2;
		this.shortMonths = list1;
	}

	public final void onChanged(int i)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.set(5, 1);
		calendar.set(1, LuckyChooseNumActivity.minYear + yearWheel.getCurrentItem());
		calendar.set(2, monthWheel.getCurrentItem());
		// j is the new year, taken from the changed index i. The month comes from the month wheel
		// and is matched 1-based as a string against the two lists. Only months in neither list
		// reach the leap test.
		int j = LuckyChooseNumActivity.minYear + i;
		if (longMonths.contains(String.valueOf(1 + monthWheel.getCurrentItem())))
			dayWheel.setViewAdapter(new NumericWheelAdapter(1, 31));
		else
		if (shortMonths.contains(String.valueOf(1 + monthWheel.getCurrentItem())))
			dayWheel.setViewAdapter(new NumericWheelAdapter(1, 30));
		else
		if (j % 4 == 0 && j % 100 != 0 || j % 400 == 0)
			dayWheel.setViewAdapter(new NumericWheelAdapter(1, 29));
		else
			dayWheel.setViewAdapter(new NumericWheelAdapter(1, 28));
		// The selected day is clamped to the calendar's month length. For example, day 29 in a
		// 28-day February gives k = 28, so index 27 is selected.
		int k = Math.min(calendar.getActualMaximum(5), 1 + dayWheel.getCurrentItem());
		dayWheel.setCurrentItem(k - 1);
	}
}
