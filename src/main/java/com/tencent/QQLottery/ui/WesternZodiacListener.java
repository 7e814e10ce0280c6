/*
 * Records which constellation image the user tapped in LuckyChooseNumActivity as a numeric code
 * string in constellationValue.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class WesternZodiacListener
	implements android.view.View.OnClickListener
{
	final LuckyChooseNumActivity activity;

	WesternZodiacListener(LuckyChooseNumActivity luckychoosenumactivity)
	{
		this.activity = luckychoosenumactivity;
	}

	public final void onClick(View view)
	{
		// The tapped view is highlighted among constellationViews before its code is set. An id
		// with no case below changes only the highlight.
		activity.selectSignView(view, activity.constellationViews);
		switch (view.getId())
		{
		case R.id.iv_jinniu: 
			activity.constellationValue = "1";
			break;

		case R.id.iv_shuangzi: 
			activity.constellationValue = "2";
			break;

		case R.id.iv_juxie: 
			activity.constellationValue = "3";
			break;

		case R.id.iv_lion: 
			activity.constellationValue = "4";
			break;

		case R.id.iv_chunv: 
			activity.constellationValue = "5";
			break;

		case R.id.iv_tianping: 
			activity.constellationValue = "6";
			break;

		case R.id.iv_tianxie: 
			activity.constellationValue = "7";
			break;

		case R.id.iv_sheshou: 
			activity.constellationValue = "8";
			break;

		case R.id.iv_moxie: 
			activity.constellationValue = "9";
			break;

		case R.id.iv_shuiping: 
			activity.constellationValue = "10";
			break;

		case R.id.iv_shuangyu: 
			activity.constellationValue = "11";
			break;

		// iv_baiyang maps to 0; the others run from 1 for iv_jinniu up to 11 for iv_shuangyu.
		case R.id.iv_baiyang: 
			activity.constellationValue = "0";
			break;
		}
	}
}
