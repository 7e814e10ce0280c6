/*
 * Starts a NoticeListLoadTask on each click, but ignores clicks while the previous task is still
 * pending or running.
 */
package com.tencent.QQLottery.ui;

import android.os.AsyncTask;
import android.view.View;

final class NoticeListMoreClickListener implements View.OnClickListener
{

	final LotteryNoticeListActivity activity;

	private NoticeListLoadTask task;
	
	NoticeListMoreClickListener(LotteryNoticeListActivity lotterynoticelistactivity)
	{
		super();
		activity = lotterynoticelistactivity;
	}
	
	@Override
	public void onClick(View view)
	{
		if (task != null && task.getStatus() != AsyncTask.Status.FINISHED)
		{
			return;
		}
		// A new task is built every time because an AsyncTask instance can execute only once.
		task = new NoticeListLoadTask(activity);
		task.execute(new Void[0]);
	}
}
