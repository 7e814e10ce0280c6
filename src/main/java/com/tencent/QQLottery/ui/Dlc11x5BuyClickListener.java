/*
 * Routes the two buttons of the 11-choose-5 buy page by view id, after first hiding the keyboard
 * for either button.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.util.Tools;

/**
 * [清空列表、立即购买]Listener类
 */
final class Dlc11x5BuyClickListener implements View.OnClickListener {
	final Dlc11x5BuyActivity activity;

	Dlc11x5BuyClickListener(Dlc11x5BuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		LotteryUtil.hideKeyboard(activity);
		switch (v.getId()) {
		case R.id.btn_clear_list:
			// Clearing asks for confirmation only when the cached bet list has entries; an empty
			// list just gets a toast.
			if (AppData.getCacheListB().size() > 0) {
				activity.showClearDialog();
			} else {
				Tools.showToast(activity.activity, "列表无数据可清除哦~");
			}
			break;
		case R.id.btn_confirm_buy:
			// The buy click is reported before confirmBet runs.
			activity.reportBuyClick();
			activity.confirmBet();
			break;
		default:
			break;
		}
	}
}
