/*
 * Shrinks the description view back to 3 lines showing the activity's expandText, the opposite of
 * HemaiShowAllListener's 100-line state.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

/**
 * [点击显示部分文本]Listener类
 */
final class HemaiShowLessListener implements android.view.View.OnClickListener
{
	
	final HemaiBuyActivity activity;

	HemaiShowLessListener(final HemaiBuyActivity FromHemaibuyActivity)
	{
		super();
		activity = FromHemaibuyActivity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.descriptionView.setMaxLines(3);
		activity.descriptionView.setText(activity.expandText);
	}
}
