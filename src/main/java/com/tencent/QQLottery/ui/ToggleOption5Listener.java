package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class ToggleOption5Listener implements CompoundButton.OnCheckedChangeListener {
	final JclqBuyActivity activity;
	
	ToggleOption5Listener(JclqBuyActivity a){
		super();
		this.activity=a;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		this.activity.optionChecked[5] = isChecked;
		// Checking is undone when access$2300 is false. setChecked(false) fires this listener
		// again with false, so the else branch recalculates bets.
		if(!JclqBuyActivity.access$2300(this.activity) && isChecked){
			this.activity.optionChecked[5] = false;
			buttonView.setChecked(false);
		}else{
			this.activity.optionChecked[5] = isChecked;
			JclqBuyActivity.access$1600(this.activity,this.activity.optionTypes[5]);
			this.activity.calculateBets();
			this.activity.updateBetViews();
		}
	}
}
