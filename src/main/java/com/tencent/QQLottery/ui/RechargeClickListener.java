/*
 * Handles the recharge screen's clicks. The three method rows select method 0, 1 or 2, the delete
 * button clears the amount, and submit validates the amount before starting the recharge task for
 * the stored method. The method is read back from the rechargeWay preferences under
 * rechargeMethod, with 0 as the default.
 */
package com.tencent.QQLottery.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class RechargeClickListener implements View.OnClickListener {
	final MyRechargeActivity activity;

	RechargeClickListener(MyRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.ll_tenpay:
			activity.selectRechargeMethod(0);

			break;
		case R.id.ll_alixpay:
			activity.selectRechargeMethod(1);
		
			break;
			
		case R.id.ll_alixpay_wap:
			activity.selectRechargeMethod(2);
		
			break;
		case R.id.recharge_submit:
			String moneyInputstr = activity.amountInput.getText().toString()
					.trim();
			// Rejects empty input, a lone ".", and values below 0.01; e.g. "0.005" gets
			// error_draw_num. Input that passes goes on to the decimal check, which shows
			// error_recharge_decimal when it fails.
			if (moneyInputstr.length() > 0&&!moneyInputstr.equals(".")&&Double.valueOf(moneyInputstr)>=0.01) {
				if (MyRechargeActivity.hasAtMostTwoDecimals(moneyInputstr)) {
					SharedPreferences sp=activity.getSharedPreferences("rechargeWay", 0);
					int payId=sp.getInt("rechargeMethod", 0);
					
					// Method 0 runs AndroidPayRecharge, 1 runs AliPayRecharge and 2 runs
					// AliPayLoader.
					switch (payId) {
					case 0:
						AndroidPayRecharge rechargeLoader = new AndroidPayRecharge(
								activity, (byte) 0);
						// Each loader receives the QQ number and the trimmed amount re-read
						// from the input. An unknown payId starts nothing.
						rechargeLoader.execute(new String[] { AppConstants.loginQq,
								activity.amountInput.getText().toString()
										.trim() });
						break;
					case 1:
						AliPayRecharge aliPayRecharge = new AliPayRecharge(activity, (byte) 0);
						aliPayRecharge.execute(new String[] { AppConstants.loginQq,activity.amountInput.getText()
								.toString().trim() });
					    break;
					case 2:
						AliPayLoader alipayLoader=new AliPayLoader(activity);
						alipayLoader.execute(new String[] { AppConstants.loginQq,activity.amountInput.getText()
								.toString().trim() });
						break;
					default:
						break;
					}

				} else {
					Tools.showToast(activity.activity,
							activity.activity.getText(R.string.error_recharge_decimal));
					// After either error toast, focus returns to the amount field so the entry can
					// be corrected.
					activity.amountInput.requestFocus();
				}
			} else {
				Tools.showToast(activity.activity,
						activity.activity.getText(R.string.error_draw_num));
				activity.amountInput.requestFocus();
			}

			break;
		case R.id.btn_input_delete:
			activity.amountInput.setText("");
			break;
		default:
			break;
		}
	}

}
