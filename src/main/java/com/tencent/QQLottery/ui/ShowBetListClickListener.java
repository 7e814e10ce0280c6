package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.Tools;

final class ShowBetListClickListener implements View.OnClickListener {
	final JclqBuyActivity activity;
	
	ShowBetListClickListener(JclqBuyActivity a){
		super();
		this.activity=a;
	}

	@Override
	public void onClick(View v) {
		// showClearAllDialog runs only with at least one selected match; otherwise a toast is shown.
		if(Constants.selectedMatches.size()>0){
			JclqBuyActivity.showClearAllDialog(this.activity);
		}else{
            Tools.showToast(this.activity.activity, this.activity.activity.getResources()
            		.getString(R.string.jczq_nodataalerm));
		}
	}
}
