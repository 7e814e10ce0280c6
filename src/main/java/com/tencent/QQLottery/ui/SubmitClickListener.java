package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

final class SubmitClickListener implements View.OnClickListener {
    final JclqBuyActivity activity;
	
	SubmitClickListener(JclqBuyActivity a){
		super();
		this.activity=a;
	}
	
	@Override
	public void onClick(View v) {
		// Checks run in order: agreement, bet count, a multiple of at least 1, login, then
		// balance.
		this.activity.reportBuy();
		if(this.activity.checkAgreement()){
			if(this.activity.betCount>0){
				if (this.activity.multiple<=0) {
					this.activity.multipleView.editText.requestFocus();
					this.activity.multipleView.editText.setError("请至少投注一倍");
				}else {
					if(!AppConstants.userId.equals("")){
		                // The recharge dialog appears only when the balance is loaded and short.
		                // An unloaded balance lets the buy start.
		                if (this.activity.balanceView.loaded && 
		                		this.activity.balanceView.balance < this.activity.totalAmount) {
		                    LotteryUtils.showRechargeDialog(this.activity.activity, this.activity.totalAmount);
		                } else {
		                	this.activity.onBuyStart();
		                }
					}else{
						// An empty userId means no login. Auto login is tried before the login
						// screen opens with request code 11.
						if(!this.activity.autoLogin(this.activity.activity)){
							Tools.startLoginForResult(this.activity.activity, 11);
						}
					}
				}
			}else{
				// With no bets, the toast tells apart enough selected matches from fewer than
				// minMatchCount.
				if(AppConstants.listAp.size()>=AppConstants.minMatchCount){
					Tools.showToast(this.activity.activity, this.activity.activity.getResources().getString(
					        R.string.jczq_guoguanalarm));
				}else{
					Tools.showToast(this.activity.activity,this.activity.activity.getResources()
							.getString(R.string.jczq_crcalarm));
				}
	        }
		}		
	}
}
