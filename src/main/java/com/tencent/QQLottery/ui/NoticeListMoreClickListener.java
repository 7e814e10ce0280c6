package com.tencent.QQLottery.ui;

import android.view.View;

final class NoticeListMoreClickListener implements View.OnClickListener
{

	final LotteryNoticeListActivity activity;
	
	NoticeListMoreClickListener(LotteryNoticeListActivity lotterynoticelistactivity)
	{
		super();
		activity = lotterynoticelistactivity;
	}
	
	/**
	 * Requests the page that the activity's page counter currently points to.
	 */
	@Override
	public void onClick(View view)
	{
		(new NoticeListLoadTask(activity)).execute(new Void[0]);
	}
}
