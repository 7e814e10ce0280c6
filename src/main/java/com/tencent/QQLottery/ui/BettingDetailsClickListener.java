/*
 * Handles two buttons of MyBettingDetailsActivity. One saves the shown bet numbers and continues
 * betting on the same lottery; the other reloads the details with a new BettingDetailLoadTask.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class BettingDetailsClickListener
	implements android.view.View.OnClickListener
{
	final MyBettingDetailsActivity activity;

	BettingDetailsClickListener(MyBettingDetailsActivity mybettingdetailsactivity)
	{
		this.activity = mybettingdetailsactivity;
	}

	public final void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.mybetdetail_jxbet: 
			// The numbers are saved before continueBetting is called with the same title and
			// lottery name.
			MyBettingDetailsActivity.saveBetNumbers(activity.betDetailText, activity.betDetailTitle, activity.entry.lotteryName);
			MyBettingDetailsActivity.continueBetting(activity, activity.betDetailTitle, activity.entry.lotteryName);
			break;

		case R.id.btn_refresh: 
			(new BettingDetailLoadTask(activity)).execute(new Void[0]);
			break;
		}
	}
}
