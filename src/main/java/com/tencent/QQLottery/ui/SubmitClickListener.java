/*
 * Handles the submit button for JclqBuyActivity and, through the second constructor, the clear-all
 * button for JczqBfBuyActivity. Whichever activity field is non-null picks the branch. On the Jclq
 * path, submitOrder is reached only after these gates: agreement, a positive multiplier, a
 * multiple of at least one, a known user id and enough balance.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

final class SubmitClickListener implements View.OnClickListener {
    final JclqBuyActivity activity;

	final JczqBfBuyActivity bfActivity;
	
	SubmitClickListener(JclqBuyActivity a){
		super();
		this.activity=a;
		this.bfActivity = null;
	}

	SubmitClickListener(JczqBfBuyActivity activity) {
		this.activity = null;
		this.bfActivity = activity;
	}

	/**
	 * Asks whether to clear the selected-match list only when at least one match is picked;
	 * otherwise shows a toast.
	 */
	private static void onClick(JczqBfBuyActivity activity) {
		if (AppConstants.listAp.size() > 0) {
			JczqBfBuyActivity.showClearAllDialog(activity);
		} else {
			Tools.showToast(activity.activity, activity.activity.getResources().getString(R.string.jczq_nodataalerm));
		}
	}
	
	@Override
	public void onClick(View v) {
		if (bfActivity != null) {
			onClick(bfActivity);
			return;
		}
		// reportBuy runs on every tap, before any check.
		this.activity.reportBuy();
		if(this.activity.checkAgreement()){
			if(this.activity.multiplier>0){
				if (this.activity.defaultMultiple<=0) {
					this.activity.multipleView.amountEdit.requestFocus();
					this.activity.multipleView.amountEdit.setError("请至少投注一倍");
				}else {
					if(!AppConstants.userId.equals("")){
		                // An unloaded balance does not block the order; only a loaded balance
		                // below baseCount opens the recharge dialog.
		                if (this.activity.balanceView.balanceLoaded && 
		                		this.activity.balanceView.balance < this.activity.baseCount) {
		                    LotteryUtils.showRechargeDialog(this.activity.activity, this.activity.baseCount);
		                } else {
		                	this.activity.submitOrder();
		                }
					}else{
						// With no user id, the login screen starts with request code 11 only when
						// autoLogin returns false.
						if(!this.activity.autoLogin(this.activity.activity)){
							Tools.startLoginForResult(this.activity.activity, 11);
						}
					}
				}
			}else{
				// A zero multiplier shows one of two toasts, chosen by whether listAp has reached
				// numberAk entries.
				if(AppConstants.listAp.size()>=AppConstants.numberAk){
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
