/*
 * Records which zodiac image the user tapped in LuckyChooseNumActivity as a numeric code string in
 * zodiacValue.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class ChineseZodiacListener
	implements android.view.View.OnClickListener
{
	final LuckyChooseNumActivity activity;

	ChineseZodiacListener(LuckyChooseNumActivity luckychoosenumactivity)
	{
		this.activity = luckychoosenumactivity;
	}

	public final void onClick(View view)
	{
		// The tapped view is highlighted among zodiacViews before its code is set. An id with no
		// case below still moves the highlight but keeps the previous zodiacValue.
		activity.selectSignView(view, activity.zodiacViews);
		switch (view.getId())
		{
		case R.id.iv_niu: 
			activity.zodiacValue = "1";
			break;

		case R.id.iv_tiger: 
			activity.zodiacValue = "2";
			break;

		case R.id.iv_rabbit: 
			activity.zodiacValue = "3";
			break;

		case R.id.iv_dragon: 
			activity.zodiacValue = "4";
			break;

		case R.id.iv_snake: 
			activity.zodiacValue = "5";
			break;

		case R.id.iv_horse: 
			activity.zodiacValue = "6";
			break;

		case R.id.iv_sheep: 
			activity.zodiacValue = "7";
			break;

		case R.id.iv_monkey: 
			activity.zodiacValue = "8";
			break;

		case R.id.iv_chicken: 
			activity.zodiacValue = "9";
			break;

		case R.id.iv_dog: 
			activity.zodiacValue = "10";
			break;

		case R.id.iv_pig: 
			activity.zodiacValue = "11";
			break;

		// iv_mouse maps to 0; the others run from 1 for iv_niu up to 11 for iv_pig.
		case R.id.iv_mouse: 
			activity.zodiacValue = "0";
			break;
		}
	}
}
