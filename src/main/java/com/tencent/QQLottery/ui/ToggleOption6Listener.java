package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class ToggleOption6Listener implements CompoundButton.OnCheckedChangeListener {
	final JclqBuyActivity activity;
	
	ToggleOption6Listener(JclqBuyActivity a){
		super();
		this.activity=a;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		this.activity.selected[6] = isChecked;
		// Checking is undone when checkBetCountLimit is false. setChecked(false) does not call this
		// listener again; the flag stays unset, so there is nothing to recalculate.
		if(!JclqBuyActivity.checkBetCountLimit(this.activity) && isChecked){
			this.activity.selected[6] = false;
			buttonView.setChecked(false);
		}else{
			this.activity.selected[6] = isChecked;
			JclqBuyActivity.togglePassType(this.activity,this.activity.playTypes[6]);
			this.activity.calculateTotals();
			this.activity.updateBottomView();
		}
	}
}
