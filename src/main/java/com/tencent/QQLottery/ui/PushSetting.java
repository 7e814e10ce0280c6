/*
 * Screen that inflates the push settings layout in onCreate and implements the checked-change
 * listener interface, with its lifecycle overrides deferring to BaseActivity.
 */
package com.tencent.QQLottery.ui;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.base.BaseActivity;

public class PushSetting extends BaseActivity implements CompoundButton.OnCheckedChangeListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_settting);
	}

	@Override
	protected void onDestroy() {
		// The super call must stay, because Android throws if an activity's onDestroy skips it.
		super.onDestroy();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
	}
}
