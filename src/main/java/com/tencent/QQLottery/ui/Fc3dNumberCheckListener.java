package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

import com.tencent.QQLottery.R;

/**
 * [点击选择按钮]Listener类
 */
final class Fc3dNumberCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
	final Fc3dChooseActivity activity;
	
	Fc3dNumberCheckListener(final Fc3dChooseActivity Fromfc3dChooseActivity)
	{
		super();
		activity = Fromfc3dChooseActivity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
		{
			// This relies on the ids cb_blue1 to cb_blue10 and cb_blue11 to cb_blue20 being consecutive in
			// R (res/values/public.xml pins them). Any id outside both ranges is treated as a tail number.
			if(buttonView.getId() >= R.id.cb_blue1 && buttonView.getId() <= R.id.cb_blue10)
			{
				activity.selection.firstZone.add(buttonView.getText().toString());
			}
			else if(buttonView.getId() >= R.id.cb_blue11 && buttonView.getId() <= R.id.cb_blue20)
			{
				activity.selection.secondZone.add(buttonView.getText().toString());
			}
			else
			{
				activity.selection.thirdZone.add(buttonView.getText().toString());
			}
		}
		else
		{
			// Removal matches by button text, so it must equal the text added when the button was
			// checked.
			if(buttonView.getId() >= R.id.cb_blue1 && buttonView.getId() <= R.id.cb_blue10)
			{
				activity.selection.firstZone.remove(buttonView.getText().toString());
			}
			else if(buttonView.getId() >= R.id.cb_blue11 && buttonView.getId() <= R.id.cb_blue20)
			{
				activity.selection.secondZone.remove(buttonView.getText().toString());
			}
			else
			{
				activity.selection.thirdZone.remove(buttonView.getText().toString());
			}
		}
		Fc3dChooseActivity.updateBetCount(activity);
	}
}
