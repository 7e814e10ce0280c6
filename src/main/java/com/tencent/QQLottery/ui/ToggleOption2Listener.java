package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class ToggleOption2Listener implements CompoundButton.OnCheckedChangeListener {
	final JclqBuyActivity activity;
	
	ToggleOption2Listener(JclqBuyActivity a){
		super();
		this.activity=a;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		this.activity.optionChecked[2] = isChecked;
		// Checking is undone when access$2300 is false. setChecked(false) fires this listener
		// again with false, so the else branch recalculates bets.
		if(!JclqBuyActivity.access$2300(this.activity) && isChecked){
			this.activity.optionChecked[2] = false;
			buttonView.setChecked(false);
		}else{
			this.activity.optionChecked[2] = isChecked;
			JclqBuyActivity.access$1600(this.activity,this.activity.optionTypes[2]);
			this.activity.calculateBets();
			this.activity.updateBetViews();
		}
	}	
}
