/*
 * Warns once the feedback text reaches 500 characters. Only a toast is shown and the text is kept
 * as typed, so each change while the length is 500 or more, deletions included, shows it again;
 * e.g. deleting from 502 to 501 toasts.
 */
package com.tencent.QQLottery.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.QQLottery.util.CommonUtil;

/**
 * [反馈内容最大输入500个字]Watcher类
 */
final class FeedBackTextWatcher implements TextWatcher
{

	final FeedBackActivity activity;
	
	private FeedBackTextWatcher(final FeedBackActivity FromFeedbackActivity)
	{
		super();
		activity = FromFeedbackActivity;
	}

	FeedBackTextWatcher(final FeedBackActivity FromFeedbackActivity, byte unused)
	{
		this(FromFeedbackActivity);
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
		
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		try
		{
			if (s.length() >= 500)
			{
				CommonUtil.showToast(activity, "最高可输入500字");
			}
		}
		catch (Exception ex)
		{

		}
	}
}
