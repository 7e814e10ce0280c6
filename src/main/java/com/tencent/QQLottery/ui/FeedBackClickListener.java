/*
 * Starts the feedback upload when the confirm button is clicked, but only if the text holds
 * something besides whitespace; e.g. "  " trims to empty, shows a prompt and returns before any
 * task is created.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.CommonUtil;

/**
 * [点击确定反馈按钮]Listener类
 */
final class FeedBackClickListener implements android.view.View.OnClickListener
{
	final FeedBackActivity activity;
	
	FeedBackClickListener(final FeedBackActivity FromfeedbackActivity)
	{
		super();
		activity = FromfeedbackActivity;
	}

	@Override
	public final void onClick(View v)
	{
		switch(v.getId()){
		case R.id.btn_confirm_feedback:
			if (activity.feedBackEdit.getText().toString().trim().equals(""))
			{
				CommonUtil.showToast(activity, "请输入反馈内容");
				return;
			}
			new FeedBackTask(activity, (byte) 0).execute();
			break;
		}
	}

}
