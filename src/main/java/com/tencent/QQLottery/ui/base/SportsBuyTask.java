/*
 * Shared pre- and post-processing for sports bet tasks; subclasses supply doInBackground.
 * onPreExecute always shows a new progress dialog on the SportsBuyBaseActivity's activity, and
 * onPostExecute dismisses it and passes the BuyResult to handleResult. onResultReceived maps the
 * server status to the same outcomes as SelfBuyTask.
 */
package com.tencent.QQLottery.ui.base;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.BuyResult;
import com.tencent.QQLottery.ui.BuySuccessActivity;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

public abstract class SportsBuyTask extends NetRequestTask {
	final SportsBuyBaseActivity activity;

	protected SportsBuyTask(SportsBuyBaseActivity paramSportsBuyBaseActivity) {
		activity = paramSportsBuyBaseActivity;
	}

	@Override
	protected void onPostExecute(Object input) {
		BuyResult result = (BuyResult) input;
		// Dismissed without a null check, so onPreExecute must have run on the same activity
		// first.
		activity.progressDialog.dismiss();
		handleResult(activity.activity, result);
	}

	@Override
	protected void onPreExecute() {
		activity.progressDialog = LotteryUtil
				.showProgressDialog(activity.activity);
	}

	@Override
	protected final void onResultReceived(BaseModel params) {
		BuyResult result = (BuyResult) params;
		if (result.detail == null) {
			return;
		}
		if (result.detail.name.equals("1")) {
			Constants.buySuccessFlag = true;
			Intent buySuccessIntent = new Intent(activity.activity, BuySuccessActivity.class);
			// Here baseCount is the total, multiplier the bet count and defaultMultiple the
			// multiple; there is no follow-issue branch, so the summary reads for example "共 4 注
			// ，投 1 倍，计 8 元".
			String totalSale = String.valueOf(activity.baseCount);
			String prefix = "共 " + activity.multiplier + " 注 ，投 "
					+ activity.defaultMultiple + " 倍，计 ";

			SpannableStringBuilder total = new SpannableStringBuilder();
			total.append(prefix);

			SpannableStringBuilder colores = new SpannableStringBuilder(
					totalSale);
			colores.setSpan(new ForegroundColorSpan(Color.RED), 0,
					totalSale.length(), 33);

			total.append(colores);
			total.append(" 元");
			buySuccessIntent.putExtra("buyTotal", total);
			activity.activity.startActivity(buySuccessIntent);
			activity.activity.finish();
			activity.initViews();
		} else if (result.detail.name.equals("7001")) {
			LotteryUtil.showRechargeDialog(activity.activity, activity.baseCount);
		} else if (result.detail.name.equals("-1000")) {
			LotteryUtil.showMessageDialog(activity.activity,
					result.detail.code);
		} else if (result.detail.name.equals("-10")) {
			CommonUtil.showToast(activity.activity, result.detail.code);
			// Login uses request code 11, where SelfBuyTask uses 10.
			CommonUtil.startLoginForResult(activity.activity, 11);
		} else {
			CommonUtil.showToast(activity.activity, result.detail.code);
		}
	}

	@Override
	protected final void onRequestFailed() {
	}
}
