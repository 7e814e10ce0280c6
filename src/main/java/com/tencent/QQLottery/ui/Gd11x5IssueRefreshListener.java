/*
 * On click, puts a loading text into the activity's issueText and asks the data manager to request
 * the issue information again.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

/**
 * [点击获取期号]Listener类
 */
final class Gd11x5IssueRefreshListener implements android.view.View.OnClickListener
{
	final Gd11x5ChooseActivity activity;
	
	Gd11x5IssueRefreshListener(final Gd11x5ChooseActivity FromGd11x5ChooseActivity)
	{
		super();
		activity = FromGd11x5ChooseActivity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.issueText = "正在获取期号...";
		activity.lotteryDataManager.requestInfo();
	}
}
