/*
 * Keeps the bet row's number list in step with the number checkboxes, using each box's label text
 * as the number, and calls updateBetInfo after every add or removal.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

/**
 * [勾选号码]Listener类
 */
final class Gd11x5NumberCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
	final Gd11x5ChooseActivity activity;
	
	Gd11x5NumberCheckListener(final Gd11x5ChooseActivity FromGd11x5ChooseActivity)
	{
		super();
		activity = FromGd11x5ChooseActivity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		if (isChecked)
		{
			// 勾选时加入所选号码
			activity.betRow.numbers.add(buttonView.getText().toString());
		}
		else
		{
			// 取消勾选时移除该号码
			activity.betRow.numbers.remove(buttonView.getText().toString());
		}
		activity.updateBetInfo();
	}
}
