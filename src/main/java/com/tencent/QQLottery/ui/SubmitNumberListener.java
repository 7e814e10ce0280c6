/*
 * Opens the birthday dialog of LuckyChooseNumActivity when the attached view is clicked; nothing
 * else happens here.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class SubmitNumberListener
	implements android.view.View.OnClickListener
{
	final LuckyChooseNumActivity activity;

	SubmitNumberListener(LuckyChooseNumActivity luckychoosenumactivity)
	{
		this.activity = luckychoosenumactivity;
	}

	public final void onClick(View view)
	{
		activity.showBirthdayDialog();
	}
}
