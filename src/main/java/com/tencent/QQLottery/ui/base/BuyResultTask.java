/*
 * Reacts to the outcome of a bet purchase made from a SportsBuyBaseActivity, reading and writing
 * that activity's fields. onPreExecute makes sure a progress dialog is showing. onPostExecute
 * dismisses it and hands the Holder to dispatchResult. onCode and onSuccess then turn the outcome
 * into a toast, a dialog, a login or the success screen.
 */
package com.tencent.QQLottery.ui.base;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.Holder;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.ui.BuySuccessActivity;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

public abstract class BuyResultTask extends NetworkResultTask {
	final SportsBuyBaseActivity activity;
	
	protected BuyResultTask(SportsBuyBaseActivity activity) {
		this.activity = activity;
	}
	
	@Override protected final void onCode(int code) {
		// Set for every code, including codes other than 1 and 2 that show no toast.
		activity.errorShown = true;
		switch (code) {
		case 1: 
			Tools.showToast(activity.activity, "网络不通畅，请检查网络设置"); 
			break;
		case 2:
			Tools.showToast(activity.activity, "网络延时，请查看投注记录是否投注成功");
			break;
		}
	}

	@Override protected final void onSuccess(ModelBase result) {
		Holder holder = (Holder) result;
		// A holder without an issue gives no feedback at all.
		if (holder.holderIssue == null) {
			return;
		}
		// An issue id of "1" opens the success screen; every other id falls to the failure
		// branches below.
		if (holder.holderIssue.issueId.equals("1")) {
			AppConstants.flagZ = true;
			Intent intent = new Intent(activity.activity, BuySuccessActivity.class);
			String betTotalMoney = String.valueOf(activity.baseCount);
			// With multiplier 5, defaultMultiple 2 and baseCount 10, the text reads 共 5 注 ，投 2 倍，计
			// 10 元, and only 10 is coloured red.
			String preF = "共 " + activity.multiplier + " 注 ，投 " + activity.defaultMultiple + " 倍，计 ";
			SpannableStringBuilder ssb = new SpannableStringBuilder();
			ssb.append(preF);
			SpannableStringBuilder moneySsb = new SpannableStringBuilder(betTotalMoney);
			moneySsb.setSpan(new ForegroundColorSpan(Color.RED), 0, betTotalMoney.length(), 33);
			ssb.append(moneySsb);
			ssb.append(" 元");
			intent.putExtra("buyTotal", ssb);
			activity.activity.startActivity(intent);
			activity.activity.finish();
			activity.initViews();
		} else {
			if (holder.holderIssue.issueId.equals("7001") || holder.holderIssue.issueId.equals("-3000")) {
				LotteryUtils.showRechargeDialog(activity.activity, activity.baseCount);
			} else if (holder.holderIssue.issueId.equals("-1000")) {
				LotteryUtils.showMessageDialog(activity.activity, holder.holderIssue.issueName);
			} else if (holder.holderIssue.issueId.equals("-10")) {
				// Tries the saved-account login first; the login screen opens with request code 11
				// only when autoLogin returns false.
				if (!activity.autoLogin(activity.activity)) Tools.startLoginForResult(activity.activity, 11);
			} else {
				Tools.showToast(activity.activity, holder.holderIssue.issueName);
			}
		}
	}
	
	@Override
	protected void onPostExecute(Object result) {
		Holder holder = (Holder) result;
		// Assumes onPreExecute left a dialog in progressDialog. It is dismissed before
		// dispatching, so dialogs the handlers open afterwards stay up.
		activity.progressDialog.dismiss();
		dispatchResult(holder);
	}
	
	@Override
	protected void onPreExecute() {
		// Reuses a dialog that is already showing instead of opening a second one.
		if ((activity.progressDialog == null) || (!activity.progressDialog.isShowing())) {
			activity.progressDialog = LotteryUtils.showProgressDialog(activity.activity,
					activity.activity.getString(R.string.buy_process));
		}
	}
}
