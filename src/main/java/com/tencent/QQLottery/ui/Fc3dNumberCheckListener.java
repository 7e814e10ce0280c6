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
			// This relies on the head ids b0 to b9 and the mid ids b0 to b26 being consecutive in
			// R. Any id outside both ranges is treated as a tail number.
			if(buttonView.getId() >= R.id.fc_head_b0 && buttonView.getId() <= R.id.fc_head_b9)
			{
				activity.selection.heads.add(buttonView.getText().toString());
			}
			else if(buttonView.getId() >= R.id.fc_mid_b0 && buttonView.getId() <= R.id.fc_mid_b26)
			{
				activity.selection.mids.add(buttonView.getText().toString());
			}
			else
			{
				activity.selection.tails.add(buttonView.getText().toString());
			}
		}
		else
		{
			// Removal matches by button text, so it must equal the text added when the button was
			// checked.
			if(buttonView.getId() >= R.id.fc_head_b0 && buttonView.getId() <= R.id.fc_head_b9)
			{
				activity.selection.heads.remove(buttonView.getText().toString());
			}
			else if(buttonView.getId() >= R.id.fc_mid_b0 && buttonView.getId() <= R.id.fc_mid_b26)
			{
				activity.selection.mids.remove(buttonView.getText().toString());
			}
			else
			{
				activity.selection.tails.remove(buttonView.getText().toString());
			}
		}
		activity.updateSelectionState();
	}
}
