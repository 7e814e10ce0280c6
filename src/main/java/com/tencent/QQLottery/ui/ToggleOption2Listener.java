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
		this.activity.selected[2] = isChecked;
		// Checking is undone when checkBetCountLimit is false. setChecked(false) does not call this
		// listener again; the flag stays unset, so there is nothing to recalculate.
		if(!JclqBuyActivity.checkBetCountLimit(this.activity) && isChecked){
			this.activity.selected[2] = false;
			buttonView.setChecked(false);
		}else{
			this.activity.selected[2] = isChecked;
			JclqBuyActivity.togglePassType(this.activity,this.activity.playTypes[2]);
			this.activity.calculateTotals();
			this.activity.updateBottomView();
		}
	}	
}
