/*
 * Expands the description view to up to 100 lines and shows the activity's collapseText;
 * HemaiShowLessListener reverses this with 3 lines.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

/**
 * [点击显示所有文本]Listener类
 */
final class HemaiShowAllListener implements android.view.View.OnClickListener
{
	
	final HemaiBuyActivity activity;

	HemaiShowAllListener(final HemaiBuyActivity FromHemaibuyActivity)
	{
		super();
		activity = FromHemaibuyActivity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.descriptionView.setMaxLines(100);
		activity.descriptionView.setText(activity.collapseText);
	}
}
